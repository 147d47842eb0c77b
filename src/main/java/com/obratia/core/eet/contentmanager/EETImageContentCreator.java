package com.obratia.core.eet.contentmanager;

import com.obratia.core.ContentManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.ImageContent;
import com.obratia.networking.data.v6.Packshot;
import com.obratia.networking.requests.v6.ImageRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Builds ImageContent wrappers from packshots or from image service responses.
 */
@Deprecated
public class EETImageContentCreator {
    private final static String LANDSCAPE_PACKSHOT_SUFFIX = "?height=357";
    private final static String DATE_REGEX = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Creates a image wrapper to work with the content delivery system (SessionManager, contentManager, et. al).
     *
     * @param item
     * @param isLandscape
     * @return
     */
    protected static ImageContent createImageContent(final BaseItem item, final boolean isLandscape) {
        ImageContent imageContent;
        //initial selection should always be the main packshot
        String imageUrl = item.getMainPackshot().getThumbnailUrl();
        imageContent = new ImageContent(imageUrl);

        //should additionally create a landscape image if requested
        if (isLandscape) {
            Packshot landscapeImage = null;
            for (final Packshot imageData : item.getPackshots()) {
                if (imageData.isLandscape()) {
                    //in case of multiple landscape images, use the one with the smallest height.
                    landscapeImage = ((landscapeImage == null) || imageData.getHeight() < landscapeImage.getHeight()) ? imageData : landscapeImage;
                }
            }
            if (landscapeImage != null) {
                imageUrl = new StringBuilder(landscapeImage.getThumbnailUrl()).toString();
                imageContent.setImageUrl(imageUrl);
                imageContent.setImageWidth(landscapeImage.getWidth());
                imageContent.setImageHeight(landscapeImage.getHeight());
            }
        }
        return imageContent;
    }

    /**
     * Creates a image wrapper to work with the content delivery system (SessionManager, contentManager, et. al).
     *
     * @param contractResponse Image response from contracts service
     * @param imageSelectionRule
     * @return
     */
    protected static ImageContent createImageContent(ImageRequest.Response contractResponse, ContentManager.ImageSelection imageSelectionRule) throws ParseException {
        // Returns null when there are no images, or when the selection rule matches none of the
        // handled rules.
        ImageContent imageContent = null;
        final ArrayList<ImageRequest.Response.Image> images = contractResponse.getImages();

        if (images.size() > 0) {
            ImageRequest.Response.Image selectedImage = null;
            if (imageSelectionRule == ContentManager.ImageSelection.FIRST) {
                selectedImage = images.get(0);
            } else if (imageSelectionRule == ContentManager.ImageSelection.NEWEST) {
                int selectedIndex = 0;
                for (int i = 0; i < images.size(); i++) {
                    // The date format is created inside the loop, so each iteration gets its own
                    // SimpleDateFormat instance. A date that cannot be parsed throws
                    // ParseException to the caller.
                    SimpleDateFormat sdf = new SimpleDateFormat(DATE_REGEX, Locale.US);
                    final Date currentDate = sdf.parse(images.get(i).getDateUpdated());
                    final Date selectedDate = sdf.parse(images.get(selectedIndex).getDateUpdated());
                    // The comparison is strict, so ties keep the earlier image. Only a strictly
                    // later dateUpdated replaces the current choice.
                    if (currentDate.getTime() > selectedDate.getTime()) {
                        selectedIndex = i;
                    }
                }
                selectedImage = images.get(selectedIndex);
            } else if (imageSelectionRule == ContentManager.ImageSelection.SMALLEST) {
                int selectedIndex = 0;
                for (int i = 0; i < images.size(); i++) {
                    // A strictly smaller width replaces the current choice, so among equal widths
                    // the first image is kept.
                    if (images.get(i).getWidth() < images.get(selectedIndex).getWidth()) {
                        selectedIndex = i;
                    }
                }
                selectedImage = images.get(selectedIndex);
            }

            if(selectedImage != null){
                imageContent = new ImageContent(selectedImage);
            }
        }
        return imageContent;
    }
}
