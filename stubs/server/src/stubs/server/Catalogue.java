// Part of the backend stand-in (stubs/server), which stands in for the app's REST backend: the content side. Reads
// stubs/server/data/catalogue.json (invented movies, series with seasons and episodes, pages, categories, features,
// studios, live events, legals, options, notifications)
// and builds the JSON that the app's content requests parse (pages, categories, playlists, metadata, search...).
// Images are the placeholder files under stubs/server/data/images, served by the same server.
package stubs.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class Catalogue {

    static final int MOVIE = 1;
    static final int SERIES = 2;
    static final int SEASON = 3;
    static final int EPISODE = 4;

    final File dir;
    private final String mOrigin;
    private final Map<String, Object> mData;

    @SuppressWarnings("unchecked")
    Catalogue(File dir, String origin) throws IOException {
        this.dir = dir;
        mOrigin = origin;
        mData = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(new File(dir, "catalogue.json").toPath()),
                StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String name) {
        Object value = mData.get(name);
        return value == null ? new ArrayList<>() : (List<Map<String, Object>>) value;
    }

    @SuppressWarnings("unchecked")
    List<String> strings(String name) {
        Object value = mData.get(name);
        return value == null ? new ArrayList<>() : (List<String>) value;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> section(String name) {
        return (Map<String, Object>) mData.get(name);
    }

    static Map<String, Object> find(Collection<Map<String, Object>> items, String key, Object value) {
        for (Map<String, Object> item : items) {
            Object own = item.get(key);
            if (own != null && value != null && own.toString().equalsIgnoreCase(value.toString())) return item;
        }
        return null;
    }

    static int integer(Map<String, Object> item, String key) {
        Object value = item.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    static boolean flag(Map<String, Object> item, String key) {
        return Boolean.TRUE.equals(item.get(key));
    }

    String image(String path) {
        return mOrigin + "/images/" + path;
    }

    // ---- titles -----------------------------------------------------------------------------------------------

    /** A movie or series by id, or the series/season/episode that holds the id; null if none. */
    Map<String, Object> title(int id) {
        return find(list("titles"), "id", id);
    }

    /** Series, season and episode maps holding an episode or season id (null entries where not found). */
    @SuppressWarnings("unchecked")
    Object[] locate(int id) {
        for (Map<String, Object> title : list("titles")) {
            if (integer(title, "id") == id) return new Object[] {title, null, null};
            for (Map<String, Object> season : (List<Map<String, Object>>) title.getOrDefault("seasons", List.of())) {
                if (integer(season, "id") == id) return new Object[] {title, season, null};
                for (Map<String, Object> episode : (List<Map<String, Object>>) season.get("episodes")) {
                    if (integer(episode, "id") == id) return new Object[] {title, season, episode};
                }
            }
        }
        return null;
    }

    static boolean isSeries(Map<String, Object> title) {
        return "series".equals(title.get("type"));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> seasons(Map<String, Object> title) {
        return (List<Map<String, Object>>) title.getOrDefault("seasons", List.of());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> episodes(Map<String, Object> season) {
        return (List<Map<String, Object>>) season.get("episodes");
    }

    /** A title's own placeholder image (images/packshot-<id>.png, a solid colour of its own); its seasons show it too. */
    static String packshot(Map<String, Object> title) {
        return "packshot-" + title.get("id") + ".png";
    }

    /** The packshot of a title, or the landscape one that every episode shares. */
    private List<Object> packshots(Map<String, Object> title, boolean episode) {
        return List.of(Json.obj("url", image(episode ? "packshot-episode.png" : packshot(title)), "width", episode ? 320 : 200,
                "height", episode ? 180 : 300, "isLandscape", episode));
    }

    /** A list item as the playlist, search and progress answers carry it (BaseItemV9). */
    Map<String, Object> item(Map<String, Object> title, Long streamProgress) {
        boolean series = isSeries(title);
        Map<String, Object> item = Json.obj("parentProductId", title.get("id"), "title", title.get("title"),
                "contentType", series ? SERIES : MOVIE, "packshots", packshots(title, false),
                "comingSoon", flag(title, "comingSoon"));
        if (series) {
            item.put("numberOfSeasons", seasons(title).size());
            int episodes = 0;
            for (Map<String, Object> season : seasons(title)) episodes += episodes(season).size();
            item.put("numberOfEpisodes", episodes);
            item.put("availableEpisodes", episodes);
        } else {
            item.put("duration", title.get("duration"));
        }
        if (streamProgress != null) item.put("streamProgress", streamProgress);
        return item;
    }

    /** Metadata of a title, a season or an episode (MetadataV7). */
    Map<String, Object> metadata(Map<String, Object> title, Map<String, Object> season, Map<String, Object> episode) {
        Map<String, Object> source = episode != null ? episode : season != null ? season : title;
        Map<String, Object> metadata = Json.obj("id", source.get("id"),
                "title", source.containsKey("title") ? source.get("title") : title.get("title") + " - Season " + source.get("season"),
                "synopsis", title.get("synopsis"), "year", title.get("year"), "duration", source.get("duration"),
                "rating", title.get("rating"), "ratingReason", "", "copyright", "(c) " + title.get("year") + " Example Pictures",
                "genres", title.get("genres"), "cast", title.get("cast"), "crew", title.get("crew"),
                "images", packshots(title, episode != null), "relatedContent", related(title),
                "availableProfiles", title.get("profiles"), "transactionTypes", title.get("transactionTypes"));
        if (season != null) metadata.put("season", String.valueOf(season.get("season")));
        if (episode != null) metadata.put("episode", String.valueOf(episode.get("episode")));
        return metadata;
    }

    /** Other titles sharing a genre with this one. */
    private List<Object> related(Map<String, Object> title) {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> other : list("titles")) {
            if (other == title) continue;
            for (Object genre : (List<?>) other.get("genres")) {
                if (((List<?>) title.get("genres")).contains(genre)) {
                    ids.add(other.get("id"));
                    break;
                }
            }
        }
        return ids;
    }

    /** Titles matching the search text in title, genre, cast or synopsis (case-insensitive). */
    List<Map<String, Object>> search(String text, boolean kidsOnly) {
        String needle = text.toLowerCase(Locale.ROOT).trim();
        Predicate<Object> hit = value -> value != null && value.toString().toLowerCase(Locale.ROOT).contains(needle);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> title : list("titles")) {
            if (kidsOnly && !flag(title, "kids")) continue;
            if (needle.isEmpty()) continue;
            if (hit.test(title.get("title")) || hit.test(title.get("synopsis"))
                    || ((List<?>) title.get("genres")).stream().anyMatch(hit) || ((List<?>) title.get("cast")).stream().anyMatch(hit)) {
                found.add(title);
            }
        }
        return found;
    }

    static <T> List<T> page(List<T> items, String pageSize, String pageNumber) {
        int size = parse(pageSize, 0);
        if (size <= 0) return items;
        int number = Math.max(parse(pageNumber, 1), 1);
        int from = Math.min((number - 1) * size, items.size());
        return items.subList(from, Math.min(from + size, items.size()));
    }

    static int parse(String s, int otherwise) {
        try {
            return s == null ? otherwise : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    // ---- pages and categories ---------------------------------------------------------------------------------

    /** A page (PageItem) with its translations, background image and colour. */
    Map<String, Object> pageItem(Map<String, Object> page) {
        List<Object> others = new ArrayList<>();
        List<Object> translations = new ArrayList<>(List.of(Json.obj("name", "title", "text", page.get("title"))));
        if (page.containsKey("deeplink")) {
            // a partner page (DeeplinkPage): the partner's link and its button
            others.add(Json.obj("name", "deeplink", "value", page.get("deeplink")));
            translations.add(Json.obj("name", "text-deeplink", "text", page.get("button")));
            translations.add(Json.obj("name", "description", "text", "More from " + page.get("title")));
        }
        List<Object> images = new ArrayList<>(List.of(Json.obj("name", "background", "imageUrl", image((String) page.get("background"))),
                Json.obj("name", "packshot", "imageUrl", image("packshot-movie.png"))));
        // a partner page's logo, which its open-partner button goes with
        if (page.containsKey("logo")) images.add(Json.obj("name", "logo", "imageUrl", image((String) page.get("logo"))));
        return Json.obj("id", page.get("id"), "name", page.get("name"), "uid", page.get("name"), "pageDefinitionId", page.get("id"),
                "pageTemplateType", page.get("template"), "pageTranslations", translations, "pageImages", images,
                "pageColour", List.of(Json.obj("name", "background", "hexCode", "#101418")),
                "pageOther", others, "mappedPages", List.of());
    }

    /** A category as CategoriesRequestV8 parses it. */
    Map<String, Object> category(Map<String, Object> category) {
        Map<String, Object> item = Json.obj("id", category.get("id"), "name", category.get("name"),
                "categoryTemplateType", category.get("template"), "featureTypes", List.of("banner"),
                "categoryColours", List.of(Json.obj("name", "background", "hexCode", category.get("colour"))),
                "categoryImages", List.of(),
                "categoryTextTranslations", List.of(Json.obj("name", "title", "text", category.get("name"))),
                "categoryOthers", List.of());
        if (category.containsKey("playlistId")) item.put("playlistId", category.get("playlistId"));
        if (category.containsKey("consumerPlaylistId")) item.put("consumerPlaylistId", category.get("consumerPlaylistId"));
        return item;
    }

    /** A feature banner (FeaturesRequestV9.Feature) pointing at its title. */
    Map<String, Object> feature(Map<String, Object> feature) {
        Map<String, Object> title = title(integer(feature, "title"));
        return Json.obj("featureId", feature.get("id"), "featureImageUrl", image("backgrounds/standard.png"),
                "order", feature.get("order"), "navigationLinkType", isSeries(title) ? "series" : "movie",
                "navigationLink", String.valueOf(title.get("id")), "featureSTTAlignment", "left",
                "featureText", List.of(Json.obj("name", "Line1", "text", title.get("title")),
                        Json.obj("name", "Line2", "text", feature.get("text")),
                        Json.obj("name", "TextOverlay", "hexCode", "#202430")));
    }
}
