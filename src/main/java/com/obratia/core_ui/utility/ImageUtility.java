/*
 * Builds sized image URLs and clears image views. loadHESImage asks the ContentManager for the
 * smallest "hes" image of a product, and falls back to a season product when the first request
 * finds no content. Each found URL goes through appendImageUrl, which adds a height query chosen
 * by ImageType. Results reach the caller as an id and URL pair through onSuccess, with an empty
 * URL meaning no image. clearAllImages walks a view tree recursively and removes the bitmap of
 * each ImageView it reaches.
 */
package com.obratia.core_ui.utility;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.data.ImageContent;

public class ImageUtility
{
    /** Height query for Header view image */
    public static final String TOP_DETAILS_IMG_HEIGHT_QUERY = "height=612";

    /** Height query for title image */
    public static final String TITLE_IMG_HEIGHT_QUERY = "height=128";

    /** Height query for landscape carousel image */
    public static final String LANDSCAPE_CAROUSEL_IMG_HEIGHT_QUERY = "height=357";

    /** Height query for background image */
    public static final String BACKGROUND_IMG_HEIGHT_QUERY = "height=1080";

    /**
     * Represents different image formats
     */
    public enum ImageType
    {
        /**
         * Each constant picks the height query that appendImageUrl adds: STT 128, BACKGROUND 1080,
         * HES 612, LANDSCAPE 357.
         */
        STT,
        BACKGROUND,
        HES,
        LANDSCAPE
    }
    /**
     * Load image for HES view
     *
     * @param contentManager               Instance of Core's content manager
     * @param requestedParentProductId     Parent product id of root requested product
     * @param seasonParentProducId         Parent product id of product season if available
     * @param contentResponse              listener for returned data
     */

    public static void loadHESImage(ContentManager contentManager, int requestedParentProductId, int seasonParentProducId, final SessionManager.ContentResponse<Pair<Integer, String>> contentResponse)
    {
        // Asks for the smallest "hes" image of the requested product. Results arrive only through
        // the callbacks below, so this method returns before any URL is known.
        contentManager.requestImage("hes", requestedParentProductId, ContentManager.ImageSelection.SMALLEST, new SessionManager.ContentResponse<ImageContent>()
        {
            @Override
            public void onSuccess(ImageContent contentData, SessionManager.RequestType requestType)
            {
                String finalUrl = appendImageUrl(contentData.getImageUrl(contentManager), ImageType.HES);
                Pair<Integer, String> idAndUrl = new Pair<>(requestedParentProductId, finalUrl);
                // The pair carries the id whose image was found, so callers can tell the requested
                // product's image from a season fallback. The request type is reported as OTHER in
                // every outcome.
                contentResponse.onSuccess(idAndUrl, SessionManager.RequestType.OTHER);
            }

            // Update callbacks are ignored, both here and in the season request.
            @Override
            public void onUpdate(ImageContent contentData, SessionManager.RequestType requestType) {}

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String title, int message, Exception exceptionData, SessionManager.RequestType requestType)
            {
                // Only NO_CONTENT leads to the fallback. For any other error type, contentResponse
                // receives no call.
                if (SessionManager.ErrorType.NO_CONTENT.equals(errorType))
                {
                    // With no season id (NOT_SPECIFIED, -1), the caller still gets onSuccess, with
                    // id -1 and an empty URL meaning no image.
                    if (seasonParentProducId == Constants.NOT_SPECIFIED)
                    {
                        Pair<Integer, String> idAndUrl = new Pair<>(seasonParentProducId, "");
                        contentResponse.onSuccess(idAndUrl, SessionManager.RequestType.OTHER);

                    } else
                    {
                        // Fallback: the same smallest "hes" request, made for the season product.
                        // The season id is reported in every outcome of this request.
                        contentManager.requestImage("hes", seasonParentProducId, ContentManager.ImageSelection.SMALLEST, new SessionManager.ContentResponse<ImageContent>()
                        {
                            @Override
                            public void onSuccess(ImageContent contentData, SessionManager.RequestType requestType)
                            {
                                String finalUrl = appendImageUrl(contentData.getImageUrl(contentManager), ImageType.HES);
                                Pair<Integer, String> idAndUrl = new Pair<>(seasonParentProducId, finalUrl);
                                contentResponse.onSuccess(idAndUrl, SessionManager.RequestType.OTHER);
                            }

                            @Override
                            public void onFailure(SessionManager.ErrorType errorType, String title, int message, Exception exceptionData, SessionManager.RequestType requestType)
                            {
                                // Any failure of the fallback, whatever its type, is reported as
                                // success with an empty URL.
                                Pair<Integer, String> idAndUrl = new Pair<>(seasonParentProducId, "");
                                contentResponse.onSuccess(idAndUrl, SessionManager.RequestType.OTHER);
                            }

                            @Override
                            public void onUpdate(ImageContent contentData, SessionManager.RequestType requestType) {}
                        });
                    }
                }
            }
        });
    }

    /**
     * Clear all loaded images
     *
     * @param viewGroup instance of the ViewGroup
     */
    public static void clearAllImages(ViewGroup viewGroup)
    {
        // Depth-first walk: nested groups are cleared through recursion before the loop moves on,
        // so images at every depth of the tree lose their bitmap.
        for (int i = 0; i < viewGroup.getChildCount(); i++)
        {
            View childView = viewGroup.getChildAt(i);
            if (childView instanceof ViewGroup)
                clearAllImages((ViewGroup) childView);
            else if (childView instanceof ImageView)
                ((ImageView) childView).setImageBitmap(null);
        }
    }

    /**
     * Build Image url to include the display resolution
     * @param imageUrl                  The image url received from the image manager
     * @param imageType         image type based on its location
     * @return                          String of the edited image url
     *                                  */
    public static String appendImageUrl(String imageUrl, ImageType imageType)
    {
        // A null imageUrl makes the StringBuilder constructor throw NullPointerException.
        StringBuilder editedImageUrl = new StringBuilder(imageUrl);
        // The "?" is added before the type check, so a null type gives the URL with a bare "?".
        // For example, "a.jpg" with HES gives "a.jpg?height=612".
        editedImageUrl.append("?");
        if (imageType != null) {
            switch (imageType) {
                case HES:
                    editedImageUrl.append(TOP_DETAILS_IMG_HEIGHT_QUERY);
                    break;

                case STT:
                    editedImageUrl.append(TITLE_IMG_HEIGHT_QUERY);
                    break;

                case LANDSCAPE:
                    editedImageUrl.append(LANDSCAPE_CAROUSEL_IMG_HEIGHT_QUERY);
                    break;

                case BACKGROUND:
                    editedImageUrl.append(BACKGROUND_IMG_HEIGHT_QUERY);
                    break;
            }
        }
        return editedImageUrl.toString();
    }
}
