// Stands in for the store's billing service (Google Play's in-app billing), which a device gets with the Play Store
// app and these machines lack: the served billing library (billing 5.1.0) stays in the build and the app calls its
// client as on a device, but the client that the library's BillingClient.Builder makes (BillingClientImpl) answers
// here from the store's side instead of binding to the Play Store's service. Only the members that the app calls:
// - startConnection / isReady / endConnection: the store is there (OK);
// - queryProductDetailsAsync: a one-time product, with its price, for each asked id that the backend stand-in sells
//   (the SKUs of its ProductRequestV7 tiers, Backend.storeTier); an id it doesn't sell is not found (left out);
// - launchBillingFlow: the purchase screen ends without a payment (USER_CANCELED, no purchase), unless a test's own
//   call let purchases be paid (stubs.server.Backend.setPurchasesPaid): then it answers a purchased item with a
//   purchase token, and the store keeps it until the app consumes it;
// - queryPurchasesAsync: the purchases that the store keeps for this device (none while unpaid);
// - consumeAsync: consumes a kept purchase by its token.
// Answers come on the main looper, as the library gives them. Registered for every run in
// src/test/resources/robolectric.properties (shadows=).
package stubs.robolectric;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.server.Backend;

@Implements(className = "com.android.billingclient.api.BillingClientImpl", isInAndroidSdk = false)
public class ShadowBillingClientImpl {

    /** The purchases that the store keeps for this device until they are consumed (one app per sandbox). */
    private static final List<Purchase> sPurchases = new ArrayList<>();

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private Context mContext;
    private PurchasesUpdatedListener mListener;
    private boolean mReady;

    /** The constructor that BillingClient.Builder.build() calls with the app's purchases listener. */
    @Implementation
    protected void __constructor__(String version, boolean pendingPurchases, Context context,
            PurchasesUpdatedListener listener, @ClassName("com.android.billingclient.api.zzc") Object alternativeBilling) {
        mContext = context;
        mListener = listener;
    }

    @Implementation
    protected void startConnection(BillingClientStateListener listener) {
        mReady = true;
        mMain.post(() -> listener.onBillingSetupFinished(result(BillingClient.BillingResponseCode.OK)));
    }

    @Implementation
    protected boolean isReady() {
        return mReady;
    }

    @Implementation
    protected void endConnection() {
        // Only the flag is cleared: unlike the library, nothing is unbound, and later queries here
        // still answer.
        mReady = false;
    }

    @Implementation
    protected void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        try {
            for (Object product : params.zza()) {
                String sku = ((QueryProductDetailsParams.Product) product).zza();
                Map<String, Object> tier = Backend.storeTier(sku);
                if (tier != null) details.add(productDetails(sku, tier));
            }
        } catch (Exception e) {
            mMain.post(() -> listener.onProductDetailsResponse(result(BillingClient.BillingResponseCode.ERROR), new ArrayList<>()));
            return;
        }
        mMain.post(() -> listener.onProductDetailsResponse(result(BillingClient.BillingResponseCode.OK), details));
    }

    @Implementation
    protected BillingResult launchBillingFlow(android.app.Activity activity, BillingFlowParams params) {
        // Only the first product of the flow is bought and the activity is ignored: no purchase
        // screen opens, unlike the library, which shows the store's own screen.
        ProductDetails product = ((BillingFlowParams.ProductDetailsParams) params.zzf().get(0)).zza();
        if (!Backend.purchasesPaid()) {
            // the purchase screen ends without a payment
            mMain.post(() -> mListener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null));
        } else {
            try {
                String token = "local-token-" + UUID.randomUUID();
                // The signature is a fixed text, unlike a store purchase, whose data the store
                // signs.
                Purchase purchase = new Purchase(new JSONObject().put("orderId", "GPA.local-" + UUID.randomUUID())
                        .put("packageName", mContext.getPackageName()).put("productId", product.getProductId())
                        .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                        .put("purchaseToken", token).put("quantity", 1).put("acknowledged", false).toString(), "local-signature");
                synchronized (sPurchases) {
                    sPurchases.add(purchase);
                }
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(purchase);
                mMain.post(() -> mListener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), purchases));
            } catch (Exception e) {
                return result(BillingClient.BillingResponseCode.ERROR);
            }
        }
        return result(BillingClient.BillingResponseCode.OK);
    }

    @Implementation
    protected void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        // Subscriptions always come back empty here, whereas the store lists the device's
        // subscriptions.
        if (BillingClient.ProductType.INAPP.equals(params.zza())) {
            synchronized (sPurchases) {
                purchases.addAll(sPurchases);
            }
        }
        mMain.post(() -> listener.onQueryPurchasesResponse(result(BillingClient.BillingResponseCode.OK), purchases));
    }

    @Implementation
    protected void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        boolean consumed;
        synchronized (sPurchases) {
            consumed = sPurchases.removeIf(purchase -> purchase.getPurchaseToken().equals(params.getPurchaseToken()));
        }
        int code = consumed ? BillingClient.BillingResponseCode.OK : BillingClient.BillingResponseCode.ITEM_NOT_OWNED;
        mMain.post(() -> listener.onConsumeResponse(result(code), params.getPurchaseToken()));
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /** A one-time product of the store (the library parses it from the store's JSON; its constructor is not public). */
    private static ProductDetails productDetails(String sku, Map<String, Object> tier) throws Exception {
        BigDecimal price = BigDecimal.valueOf(((Number) tier.get("price")).doubleValue()).setScale(2, RoundingMode.HALF_UP);
        String currency = (String) tier.get("currency");
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(currency));
        JSONObject json = new JSONObject().put("productId", sku).put("type", BillingClient.ProductType.INAPP)
                .put("title", tier.get("title")).put("name", tier.get("title")).put("description", "")
                .put("oneTimePurchaseOfferDetails", new JSONObject().put("priceAmountMicros", price.movePointRight(6).longValue())
                        .put("priceCurrencyCode", currency).put("formattedPrice", format.format(price)));
        Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        return constructor.newInstance(json.toString());
    }
}
