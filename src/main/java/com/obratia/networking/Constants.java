/*
 * Holds shared constants for the networking code: an image file extension, the three cookie names
 * CloudFront uses for signed cookies, null-check error texts for builders, HTTP method names and
 * the Cookie header key. EMPTY_PARENT_PRODUCT_ID is -1, which stands for no parent product.
 */
package com.obratia.networking;

public class Constants {

    // Generic File extensions
    public static final String WEBP_EXT = ".webp";

    // CloudFront cookie keys
    public static final String KEY_CLOUDFRONT_POLICY = "CloudFront-Policy";
    public static final String KEY_CLOUDFRONT_SIGNATURE = "CloudFront-Signature";
    public static final String KEY_CLOUDFRONT_KEY_PAIR_ID = "CloudFront-Key-Pair-Id";

    // Error messages
    public static final String BUILDER_ERROR_LANGUAGE = "Language cannot be null";
    public static final String BUILDER_ERROR_APIKEY = "ApiKey cannot be null";
    public static final String BUILDER_ERROR_PARENT_PRODUCT_ID = "Parent Product ID cannot be null";

    // Empty Values
    public static final int EMPTY_PARENT_PRODUCT_ID = -1;

    //Request Types
    public static final String REQUEST_TYPE_POST = "POST";
    public static final String REQUEST_TYPE_PUT = "PUT";
    public static final String REQUEST_TYPE_PATCH = "PATCH";
    public static final String REQUEST_TYPE_DELETE = "DELETE";

    //Header keys
    public static final String HEADER_COOKIE = "Cookie";
}
