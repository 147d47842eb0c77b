package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This call is used to return all the images for a product and its child items.
 *
 * No authentication is required.
 */
@SuppressWarnings("WeakerAccess")
public class ImageRequest extends ApiRequest {

    /**
     * Builder for this class.
     */
    public static class Builder {

        /**
         * mApiKey, mLanguage and mImageTypeName are required; createImagesRequest rejects any
         * still null.
         */
        private String mApiKey;
        private String mLanguage;

        private String mImageTypeName;
        /**
         * -1 means no parent product; generateHttpRequestUrl then uses the URL form without a
         * parent id.
         */
        private int mParentProductId;

        public Builder(){
            // Set to -1 so a builder that never calls setParentProductId asks for images with no
            // parent product.
            mParentProductId = -1;
        }
        
        /**
         * App specific Api key for authentication.
         *
         * @param apiKey The api key
         * @return ImageRequest.Builder
         */
        public Builder setApiKey(String apiKey){
            mApiKey = apiKey;
            return this;
        }

        /**
         * Language is a required field, for example "en" or "en-GB".
         *
         * @param language The language to use as a String.
         * @return ImageRequest.Builder
         */
        public Builder setLanguage(String language){
            mLanguage = language;
            return this;
        }

        /**
         * The image type name used to filter the images.
         *
         * Example: mediumBannerImage
         *
         * @param imageTypeName The name of the type of image to obtain.
         * @return ImageRequest.Builder
         */
        public Builder setImageTypeName(String imageTypeName){
            mImageTypeName = imageTypeName;
            return this;
        }

        /**
         * @param parentProductId The parentProductId
         * @return ImageRequest.Builder
         */
        public Builder setParentProductId(int parentProductId){
            // Not checked: only exactly -1 selects the no-parent URL, so any other value,
            // including other negatives, is put into the URL as the parent id.
            mParentProductId = parentProductId;
            return this;
        }

        /**
         * @return The ImageRequest object constructed from this Builder.
         * @throws ApiRequestException Throws if missing required parameter
         */
        public ImageRequest createImagesRequest() throws ApiRequestException{

            // Checked in this order: api key, language, image type name. The parent product id is
            // optional and never checked.
            if (mApiKey == null){
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mLanguage == null){
                throw new ApiRequestException("AppLang cannot be null");
            }
            if (mImageTypeName == null){
                throw new ApiRequestException("ImageTypeName cannot be null");
            }

            return new ImageRequest(mApiKey, mLanguage, mImageTypeName, mParentProductId);
        }
    }

    /**
     * The type of images to obtain.
     */
    private String mImageTypeName;

    /**
     * The product id to obtain images for.  If -1, no parent product is included in the request.
     */
    private int mParentProductId;

    /**
     * Creates a new ImageRequest instance.  Use an ImageRequest.Builder to create an ImageRequest.
     *
     * @param apiKey        The api key.
     * @param language      The language to use in the request.
     * @param imageTypeName The image type name to use in the request.
     * @param parentProductId The parent product id to get images for.
     */
    private ImageRequest(String apiKey, String language, String imageTypeName, int parentProductId) {
        // The language passed here is the one ApiRequest uses for the request.
        super(apiKey, language);

        mImageTypeName = imageTypeName;
        mParentProductId = parentProductId;
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }
    
    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        StringBuilder builder = new StringBuilder(BASE_V6_URL);
        // If a parent product is given, include it in the url.
        if (mParentProductId != -1){
            // This format string takes the image type name first and then the parent id;
            // Locale.ENGLISH keeps the id in ASCII digits on every device.
            builder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_image_request_string), 
                    mImageTypeName, mParentProductId));
        }
        else {
            // This form takes only the image type name.
            builder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_image_request_string_no_parent),
                    mImageTypeName));
        }
        return builder.toString();
    }

    @Override
    public int getRequestType() {
        // Uses the enum ordinal, so the value depends on the order of ApiRequestCode.
        return ServiceConstants.ApiRequestCode.IMAGES_V6.ordinal();
    }

    //region Response
    /**
     * Response object for ImageRequest.
     */
    public static class Response extends ApiResponse implements Serializable {

        // This class is serializable, update serial version ID if class definition changes
        private static final long serialVersionUID = -4439603991477902665L;

        private static final String IMAGES_KEY = "images";

        /**
         * Starts empty so getImages never returns null.
         */
        private ArrayList<Image> mImages;

        public Response(){
            mImages = new ArrayList<>();
        }

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            
            // getJSONArray throws JSONException when "images" is missing or not an array, so the
            // response must contain it.
            JSONArray images = response.getJSONArray(IMAGES_KEY);
            
            if (images != null){
                for (int i = 0; i < images.length(); i++){
                    // A non-object element throws here, leaving only the images before it in the
                    // list.
                    Image image = new Image(images.getJSONObject(i));
                    mImages.add(image);
                }
            }
        }

        /**
         * @return The image list.
         */
        public ArrayList<Image> getImages(){
            // Returns the internal list, so callers that change it change this response.
            return mImages;
        }
        
        /**
         * Holds one image entry; every field is read with opt methods, so a missing key never
         * throws.
         */
        public static class Image implements Serializable{

            // This class is serializable, update serial version ID if class definition changes
            private static final long serialVersionUID = 4842400622651635316L;

            private static final String IMAGE_URL_KEY = "imageUrl";
            private static final String WIDTH_KEY = "width";
            private static final String HEIGHT_KEY = "height";
            private static final String PARENT_PRODUCT_ID_KEY = "parentProductId";
            private static final String IMAGE_TYPE_KEY = "imageType";
            private static final String DATE_UPDATED_KEY = "dateUpdated";

            private String mImageUrl;
            private int mWidth;
            private int mHeight;
            private int mParentProductId;
            private String mImageType;
            private String mDateUpdated;

            public Image(JSONObject image) throws JSONException {
                // optString gives an empty string for a missing key, so mImageUrl, mImageType and
                // mDateUpdated are never null.
                mImageUrl = image.optString(IMAGE_URL_KEY);
                // optInt gives 0 for a missing or non-numeric key, so a missing width, height or
                // parent id reads as 0.
                mWidth = image.optInt(WIDTH_KEY);
                mHeight = image.optInt(HEIGHT_KEY);
                mParentProductId = image.optInt(PARENT_PRODUCT_ID_KEY);
                mImageType = image.optString(IMAGE_TYPE_KEY);
                mDateUpdated = image.optString(DATE_UPDATED_KEY);
            }

            /**
             * The Image URL - this can be used directly in image views to display the image.
             *
             * @return The image url.
             */
            public String getImageUrl() {
                return mImageUrl;
            }

            /**
             * The width of the image.
             *
             * @return The width of the image.
             */
            public int getWidth() {
                return mWidth;
            }

            /**
             * The height of the image.
             *
             * @return The height of the image.
             */
            public int getHeight() {
                return mHeight;
            }

            /**
             * @return The parent product id.
             */
            public int getParentProductId() {
                return mParentProductId;
            }

            /**
             * @param parentProductId The parent product id.
             */
            public void setParentProductId(int parentProductId) {
                // Changes only this object; the request that produced it is not affected.
                mParentProductId = parentProductId;
            }

            /**
             * The image type.
             *
             * @return The image type
             */
            public String getImageType() {
                return mImageType;
            }

            /**
             * The date the image was last updated.
             *
             * @return The date the image was last updated.
             */
            public String getDateUpdated() {
                // Kept as the raw string from the response; no date parsing is done here.
                return mDateUpdated;
            }
        }
    }
    //endregion
}
