// Part of the backend stand-in (stubs/server), which stands in for the app's REST backend: the endpoints and the
// state behind them, in memory (API keys, accounts, sessions, legals, progress, credits, ownership, purchases,
// vouchers, rankings, options, preferences, downloads, notification states, push registrations and reports). Each endpoint follows the app's request class of the same job (named at its route) for
// method, path resource, headers, body and the JSON its Response parses; success is a responseCode 10000-19999,
// errors carry the codes the app checks (ServiceConstants). Purchases, vouchers and redemptions are refused /
// unpaid unless a test's own call sets otherwise (the static "test switches" below, used only by tests).
package stubs.server;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Call;

public final class Backend {

    // response codes the app checks (com.obratia.networking.ServiceConstants)
    static final int SUCCESS = 10000;
    static final int SUCCESS_TEMPORARY_PASSWORD_USED = 10003;
    static final int INVALID_NONCE = 40000;
    static final int INVALID_API_KEY = 30001;
    static final int UNKNOWN_DEVICE = 20003;
    static final int UNKNOWN_CONSUMER = 20004;
    static final int INVALID_SESSION = 40001;
    static final int INVALID_TEMPORARY_PASSWORD = 40002;
    static final int INVALID_PASSWORD = 40003;
    static final int INVALID_EMAIL_FORMAT = 40008;
    static final int INVALID_PASSWORD_FORMAT = 40009;
    static final int SESSION_EXPIRED = 40011;
    static final int DECLINED_PRIVACY_POLICY = 40013;
    static final int DECLINED_TERMS = 40014;
    static final int AGE_NOT_CHECKED = 40015;
    static final int ACCOUNT_EXISTS = 40016;
    static final int VOUCHER_CODE_INVALID = 40018;
    static final int VOUCHER_CODE_USED = 40020;
    static final int NOT_ENOUGH_CREDITS = 40021;
    static final int PASSWORDS_DO_NOT_MATCH = 40024;
    static final int NO_CONTENT_FOUND = 40025;
    static final int AUTO_REDEMPTION_UNAVAILABLE = 40027;
    static final int PARENT_PRODUCT_NOT_REDEEMED = 40029;
    static final int INCORRECT_PAYMENT_STATE = 40124;
    static final int CONSUMER_OWNS_PRODUCT = 40163;
    static final int INVALID_PURCHASE_TOKEN = 40177;
    static final int INVALID_TRANSACTION = 40183;
    static final int INVALID_OAUTH_TOKEN = 40210;

    static final int CONCURRENT_STREAMS = 2;
    /** The age from which a user may register in every territory (no session needed to ask it). */
    static final int AGE_RESTRICTION = 18;
    static final int SPEED_TEST_BYTES_PER_SECOND = 1_250_000; // 10 Mbit/s
    static final int SPEED_TEST_SECONDS = 10;
    static final int DOWNLOAD_SEGMENTS = 10;
    static final int DOWNLOAD_SEGMENT_BYTES = 64 * 1024;
    static final int DOWNLOAD_BYTES_PER_SECOND = 16 * 1024;
    static final long SESSION_LIFETIME_MS = 24L * 3600 * 1000;

    // ---- test switches (static, set only by tests; cleared when a server starts) ------------------------------

    private static volatile boolean sPurchasesPaid;
    private static final Map<String, Integer> sVouchers = new ConcurrentHashMap<>();
    private static final Map<String, String> sAutomaticVouchers = new ConcurrentHashMap<>();
    private static volatile boolean sMaintenance;
    private static volatile long sMinimumAppVersion;

    /** Lets purchase verification succeed (a paid purchase); default false: every purchase stays unpaid. */
    public static void setPurchasesPaid(boolean paid) {
        sPurchasesPaid = paid;
    }

    /** Whether a test let purchases be paid (read by the store's stand-in too). */
    public static boolean purchasesPaid() {
        return sPurchasesPaid;
    }

    /** Makes a voucher code valid, worth `credits` credits; by default every code is refused. */
    public static void addVoucher(String code, int credits) {
        sVouchers.put(voucherKey(code), credits);
    }

    /** Gives a device model an automatic voucher code (see addVoucher); by default none has one. */
    public static void setAutomaticVoucher(String deviceModel, String code) {
        sAutomaticVouchers.put(deviceModel, code);
    }

    /** Switches maintenance mode of the remote config. */
    public static void setMaintenance(boolean enabled) {
        sMaintenance = enabled;
    }

    /** Overrides the catalogue's minimum app version (3040100 form; 0 = the catalogue's), e.g. to force an update. */
    public static void setMinimumAppVersion(long version) {
        sMinimumAppVersion = version;
    }

    /** The temporary password last sent to an e-mail address by "forgot password" (a test reads the "mail"). */
    public String temporaryPasswordOf(String email) {
        Account account = mAccounts.get(email.toLowerCase(Locale.ROOT));
        return account == null ? null : account.temporaryPassword;
    }

    /** Registers an account that has accepted every legal and signs it in: {session, refresh token}, for a stored session. */
    public String[] signedInAccount(String email, String password) {
        Account account = new Account(mNextId.incrementAndGet(), email, password);
        mAccounts.put(email.toLowerCase(Locale.ROOT), account);
        acceptCurrentLegals(account);
        Session session = newSession(account);
        return new String[] {session.token, session.refreshToken};
    }

    /** The titles that an account's devices registered as downloaded (a test reads what the app sent). */
    public Set<Integer> deviceDownloadsOf(String email) {
        Account account = mAccounts.get(email.toLowerCase(Locale.ROOT));
        return account == null ? Set.of() : Set.copyOf(account.deviceDownloads);
    }

    /** Whether a session is still open (not ended by log-out). */
    public boolean isSessionOpen(String token) {
        return mSessions.containsKey(token);
    }

    /** Lets every session issued so far expire (the next call with one gets SESSION_EXPIRED). */
    public void expireSessions() {
        for (Session session : mSessions.values()) session.expiry = 0;
    }

    // ---- state -----------------------------------------------------------------------------------------------

    static final class Account {
        final int id;
        final String email;
        String password;
        String temporaryPassword;
        String temporaryPasswordCode;
        int credits;
        final Map<Integer, String> acceptedLegals = new HashMap<>();
        final Map<Long, Long> dataUsage = new LinkedHashMap<>();
        /** Owned titles: id -> transaction type (1 EST: bought or redeemed with a credit, 3 TVOD: rented). */
        final Map<Integer, Integer> owned = new LinkedHashMap<>();
        /** Credits from vouchers, each {code, numCredits, date (expiry, ms)}; redemptions use the soonest expiring. */
        final List<Map<String, Object>> creditGrants = new ArrayList<>();
        final Map<Integer, Boolean> userOptions = new LinkedHashMap<>();
        final Map<Integer, Integer> rankings = new HashMap<>();
        final Map<Integer, Integer> notificationStates = new HashMap<>();
        /** Push messages that the account's devices reported, each {consumerDeviceId, notificationId, event: received / opened}. */
        final List<Map<String, Object>> pushReports = new ArrayList<>();
        final Set<Integer> deviceDownloads = new LinkedHashSet<>();
        final Map<Integer, String> devicePreferences = new HashMap<>();
        final Map<Integer, Map<String, Object>> progress = new LinkedHashMap<>();
        /** Bandwidths (bit/s) the account's players measured, oldest first. */
        final List<Long> bandwidthReports = new ArrayList<>();
        final Set<String> activeStreams = new LinkedHashSet<>();
        final List<Object> purchaseHistory = new ArrayList<>();

        Account(int id, String email, String password) {
            this.id = id;
            this.email = email;
            this.password = password;
        }
    }

    static final class Session {
        final String token;
        final String refreshToken;
        final Account account;
        final int consumerDeviceId;
        long expiry;

        Session(Account account, int consumerDeviceId) {
            this.token = UUID.randomUUID().toString();
            this.refreshToken = UUID.randomUUID().toString();
            this.account = account;
            this.consumerDeviceId = consumerDeviceId;
            this.expiry = System.currentTimeMillis() + SESSION_LIFETIME_MS;
        }
    }

    static final class Purchase {
        final String id = UUID.randomUUID().toString();
        final Account account;
        final int itemId;
        final Map<String, Object> request;
        String state = "pending";
        final List<String> events = new ArrayList<>();

        Purchase(Account account, int itemId, Map<String, Object> request) {
            this.account = account;
            this.itemId = itemId;
            this.request = request;
        }
    }

    private final BackendServer mServer;
    private final Catalogue mCatalogue;
    private final Map<String, Account> mAccounts = new ConcurrentHashMap<>();
    private final Map<String, Session> mSessions = new ConcurrentHashMap<>();
    private final Map<String, Purchase> mPurchases = new ConcurrentHashMap<>();
    private final Set<String> mUsedVouchers = ConcurrentHashMap.newKeySet();
    private final Set<String> mPushDevices = ConcurrentHashMap.newKeySet();
    private final AtomicInteger mNextId = new AtomicInteger(5000);
    private final long mStarted = System.currentTimeMillis();

    Backend(BackendServer server, Catalogue catalogue) {
        mServer = server;
        mCatalogue = catalogue;
        sPurchasesPaid = false;
        sVouchers.clear();
        sAutomaticVouchers.clear();
        sMaintenance = false;
        sMinimumAppVersion = 0;
    }

    BackendServer server() {
        return mServer;
    }

    // ---- checks shared by the endpoints ----------------------------------------------------------------------

    /** Country of a valid ApiKey header (keys are those that the API key endpoint hands out); else INVALID_API_KEY. */
    private String country(Call c) {
        String key = c.header("ApiKey");
        if (key != null && key.startsWith("local-")) {
            String[] parts = key.split("-");
            if (parts.length == 3 && Catalogue.find(mCatalogue.list("countries"), "code", parts[1]) != null
                    && (parts[2].equals("tv") || parts[2].equals("phone"))) {
                return parts[1].toUpperCase(Locale.ROOT);
            }
        }
        throw new ApiError(INVALID_API_KEY, "invalid API key");
    }

    /** The session of the Session header; INVALID_SESSION / SESSION_EXPIRED otherwise. */
    private Session session(Call c) {
        country(c);
        String token = c.header("Session");
        Session session = token == null ? null : mSessions.get(token);
        if (session == null) throw new ApiError(INVALID_SESSION, "invalid session");
        if (session.expiry < System.currentTimeMillis()) throw new ApiError(SESSION_EXPIRED, "session expired");
        return session;
    }

    private Account account(Call c) {
        return session(c).account;
    }

    private static boolean validEmail(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** Password rule of the stand-in: at least 8 characters with a letter and a digit. */
    private static boolean validPassword(String password) {
        return password != null && password.length() >= 8 && password.matches(".*[A-Za-z].*") && password.matches(".*\\d.*");
    }

    private static String date(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private Map<String, Object> sessionAnswer(Session session) {
        return Json.obj("session", session.token, "sessionExpiry", date(session.expiry), "refreshToken", session.refreshToken,
                "consumerId", session.account.id, "consumerDeviceId", session.consumerDeviceId);
    }

    /** Marks the current version of every legal document as accepted by the account, as creating it does. */
    private void acceptCurrentLegals(Account account) {
        for (Map<String, Object> legal : mCatalogue.list("legals")) {
            account.acceptedLegals.put(Catalogue.integer(legal, "type"), (String) legal.get("version"));
        }
    }

    private Session newSession(Account account) {
        Session session = new Session(account, mNextId.incrementAndGet());
        mSessions.put(session.token, session);
        return session;
    }

    private Map<String, Object> titleOrFail(int id) {
        Map<String, Object> title = mCatalogue.title(id);
        if (title == null) throw new ApiError(NO_CONTENT_FOUND, "no content " + id);
        return title;
    }

    private boolean entitled(Account account, Map<String, Object> title) {
        return Catalogue.flag(title, "free") || account.owned.containsKey(Catalogue.integer(title, "id"));
    }

    /** Query parameter whose name is the networking string resource `parameter`. */
    private String query(Call c, String parameter) {
        String name = mServer.string(parameter);
        return name == null ? null : c.query.get(name);
    }

    // ---- endpoints -------------------------------------------------------------------------------------------

    void register() {
        BackendServer s = mServer;

        // ApiKeyRequestV7: master key (+ country) in the path -> region API key
        BackendServer.Handler apiKey = c -> {
            String master = c.argument(1);
            String device = master.equals(s.setting("getBraviaMasterApiKey")) ? "tv"
                    : master.equals(s.setting("getXperiaMasterApiKey")) ? "phone" : null;
            if (device == null) throw new ApiError(INVALID_API_KEY, "unknown master key");
            String country = c.argument(2) == null ? "US" : c.argument(2).toUpperCase(Locale.ROOT);
            if (Catalogue.find(mCatalogue.list("countries"), "code", country) == null) country = "US";
            return Json.obj("apiKey", "local-" + country.toLowerCase(Locale.ROOT) + "-" + device,
                    "whiteLabelCampaign", device.equals("tv") ? 1 : 2, "country", country);
        };
        s.route("GET", "v7_api_key_request_string", apiKey);
        s.route("GET", "v7_api_key_request_string_no_country", apiKey);

        // AppWordingRequest: where the wording file of the language is (the app's own <lang>.json assets)
        s.route("GET", "v6_app_wording_request_string", c -> {
            country(c);
            String language = c.header("AppLanguage") == null ? "en" : c.header("AppLanguage").toLowerCase(Locale.ROOT);
            File assets = new File(BackendServer.PROJECT, "src/main/assets");
            File file = new File(assets, language + ".json");
            if (!file.isFile()) {
                language = "en";
                file = new File(assets, "en.json");
            }
            if (!file.isFile()) throw new ApiError(NO_CONTENT_FOUND, "no wording file in " + assets);
            List<Object> urls = new ArrayList<>();
            File[] all = assets.listFiles((dir, name) -> name.endsWith(".json"));
            for (File each : all == null ? new File[0] : all) {
                urls.add(Json.obj("language", each.getName().replace(".json", ""), "url", s.origin() + "/wording/" + each.getName()));
            }
            return Json.obj("url", s.origin() + "/wording/" + language + ".json", "languageUsed", language,
                    "lastUpdated", date(file.lastModified()), "urlList", urls);
        });
        s.routePrefix("GET", s.origin() + "/wording/", c -> new File(BackendServer.PROJECT, "src/main/assets/" + new File(c.argument(1)).getName()));

        // RemoteConfigRequest: <env>.json under the remote config base URL
        s.routePrefix("GET", s.setting("getRemoteConfigBaseUrl"), c -> Json.obj(
                "settings", Json.obj("heartbeatIntervalSeconds", 350, "configPollingIntervalSeconds", 300,
                        "maintenanceMode", Json.obj("enabled", sMaintenance, "countries",
                                sMaintenance ? List.of("US", "GB", "DE", "JP") : List.of())),
                "environment", c.argument(1).replace(".json", ""), "live", liveEvents()));

        // NonceRequestV6 URL, posted by the player's NonceManager with a Widevine key request built from the manifest below
        s.route("POST", "nonce_request_string", c -> {
            Object payload = c.field("WidevinePayload");
            if (payload == null || payload.toString().isBlank()) return Json.obj("errorCode", INVALID_NONCE, "responseCode", INVALID_NONCE);
            return Json.obj("nonce", UUID.randomUUID().toString(), "errorCode", 0);
        });
        s.routePrefix("GET", s.setting("getNonceManifestUrl"), c -> nonceManifest().getBytes(java.nio.charset.StandardCharsets.UTF_8));

        // VersionCheckRequestV7: appVersion 1 = current, 2 = newer available, 3 = update required; osVersion 1 = ok, 2 = too old
        s.route("GET", "v7_version_check_request_string", c -> {
            country(c);
            Map<String, Object> app = mCatalogue.section("app");
            // "3.4.1" -> 3040100 (major, minor and patch in two-digit places), as the catalogue writes its versions
            long version = 0;
            String[] parts = c.argument(2) == null ? new String[0] : c.argument(2).split("\\.");
            for (int i = 0; i < 3; i++) {
                version = version * 100 + (i < parts.length ? Catalogue.parse(parts[i].replaceAll("\\D", ""), 0) : 0);
            }
            version *= 100;
            long os = Catalogue.parse(c.argument(1) == null ? null : c.argument(1).replaceAll("\\D.*", ""), 0);
            long minimum = sMinimumAppVersion > 0 ? sMinimumAppVersion : Catalogue.integer(app, "minimumAppVersion");
            int status = version < minimum ? 3
                    : version < Catalogue.integer(app, "currentAppVersion") ? 2 : 1;
            return Json.obj("appVersion", status, "osVersion", os >= Catalogue.integer(app, "minimumOsVersion") ? 1 : 2,
                    "clearCache", false);
        });

        // DeviceSupportRequestV7: properties of a known model
        s.route("GET", "v7_device_support_request_string", c -> {
            country(c);
            Map<String, Object> device = Catalogue.find(mCatalogue.list("devices"), "model", c.argument(1));
            if (device == null) throw new ApiError(UNKNOWN_DEVICE, "unsupported device " + c.argument(1));
            Map<String, Object> properties = new LinkedHashMap<>(device);
            properties.put("device", properties.remove("model"));
            properties.put("region", country(c));
            return Json.obj("deviceProperties", properties);
        });

        // AutomaticVoucherRedemptionRequestV10: only a device that a test gave an automatic voucher has one
        s.route("GET", "v10_automatic_voucher_redemption_request_string", c -> {
            country(c);
            String code = sAutomaticVouchers.get(c.argument(1));
            if (code == null || !sVouchers.containsKey(voucherKey(code))) throw new ApiError(AUTO_REDEMPTION_UNAVAILABLE, "no automatic voucher");
            return Json.obj("code", code, "credits", sVouchers.get(voucherKey(code)), "subscriptionPeriods", 0, "subscriptionUnit", "", "bundleType", 1);
        });

        // SvodLocationRequestV6: SVOD country of the API key's country
        s.route("GET", "v6_location_request_string", c -> {
            session(c);
            Map<String, Object> country = Catalogue.find(mCatalogue.list("countries"), "code", country(c));
            return Json.obj("svodCountryId", country.get("svodCountryId"), "apiKeyCountryMismatch", false);
        });

        // RegisterRequestV8
        s.route("POST", "v8_register_request_string", c -> {
            country(c);
            String email = c.text("email");
            String password = c.text("password");
            if (!validEmail(email)) throw new ApiError(INVALID_EMAIL_FORMAT, "invalid e-mail");
            if (!validPassword(password)) throw new ApiError(INVALID_PASSWORD_FORMAT, "password too weak");
            if (!password.equals(c.text("confirmPassword"))) throw new ApiError(PASSWORDS_DO_NOT_MATCH, "passwords differ");
            // the age is confirmed by a check box (ageChecked) or else by a birthday at least AGE_RESTRICTION years back
            java.time.YearMonth birthday = c.number("year", 0) > 0 && c.number("month", 0) >= 1 && c.number("month", 0) <= 12
                    ? java.time.YearMonth.of((int) c.number("year", 0), (int) c.number("month", 0)) : null;
            boolean adult = birthday != null && !birthday.plusYears(AGE_RESTRICTION).isAfter(java.time.YearMonth.now());
            if (!c.flag("ageChecked") && !adult) throw new ApiError(AGE_NOT_CHECKED, "age not confirmed");
            if (!c.flag("acceptTC")) throw new ApiError(DECLINED_TERMS, "terms declined");
            if (!c.flag("acceptPrivacy")) throw new ApiError(DECLINED_PRIVACY_POLICY, "privacy policy declined");
            Account account = new Account(mNextId.incrementAndGet(), email, password);
            if (mAccounts.putIfAbsent(email.toLowerCase(Locale.ROOT), account) != null) {
                throw new ApiError(ACCOUNT_EXISTS, "account exists");
            }
            acceptCurrentLegals(account);
            return sessionAnswer(newSession(account));
        });

        // LoginRequestV8 (a temporary password from "forgot password" logs in once, with its code)
        s.route("POST", "v8_login_request_string", c -> {
            country(c);
            String email = c.text("email");
            if (!validEmail(email)) throw new ApiError(INVALID_EMAIL_FORMAT, "invalid e-mail");
            Account account = mAccounts.get(email.toLowerCase(Locale.ROOT));
            if (account == null) throw new ApiError(UNKNOWN_CONSUMER, "unknown e-mail");
            String password = c.text("password");
            if (password != null && password.equals(account.temporaryPassword)) {
                account.temporaryPasswordCode = UUID.randomUUID().toString();
                Map<String, Object> answer = sessionAnswer(newSession(account));
                answer.put("temporaryPasswordCode", account.temporaryPasswordCode);
                answer.put("responseCode", SUCCESS_TEMPORARY_PASSWORD_USED);
                return answer;
            }
            if (!account.password.equals(password)) throw new ApiError(INVALID_PASSWORD, "wrong password");
            return sessionAnswer(newSession(account));
        });

        // RefreshSessionRequestV6: refresh token -> new session
        s.route("POST", "v6_refresh_session_request_string", c -> {
            country(c);
            String refreshToken = c.text("refreshToken");
            for (Session old : mSessions.values()) {
                if (old.refreshToken.equals(refreshToken)) {
                    mSessions.remove(old.token);
                    Session session = newSession(old.account);
                    return Json.obj("session", session.token, "sessionExpiry", date(session.expiry), "refreshToken", session.refreshToken);
                }
            }
            throw new ApiError(SESSION_EXPIRED, "unknown refresh token");
        });

        // DeleteSessionRequest (logout)
        s.route("DELETE", "v6_delete_session_request_string", c -> {
            Session session = session(c);
            mSessions.remove(session.token);
            session.account.activeStreams.clear();
            return Json.obj();
        });

        // ForgotPasswordRequestV6: "mails" a temporary password (kept for tests: temporaryPasswordOf)
        s.route("POST", "v6_forgot_password_request_string", c -> {
            country(c);
            String email = c.argument(1);
            if (!validEmail(email)) throw new ApiError(INVALID_EMAIL_FORMAT, "invalid e-mail");
            Account account = mAccounts.get(email.toLowerCase(Locale.ROOT));
            if (account == null) throw new ApiError(UNKNOWN_CONSUMER, "unknown e-mail");
            account.temporaryPassword = "tmp" + UUID.randomUUID().toString().substring(0, 8);
            return Json.obj();
        });

        // TemporaryPasswordCodeRequest (reset after a temporary-password login)
        s.route("PATCH", "v6_temporary_password_code_request_string", c -> {
            Account account = account(c);
            String code = c.text("temporaryPasswordCode");
            if (account.temporaryPasswordCode == null || !account.temporaryPasswordCode.equals(code)) {
                throw new ApiError(INVALID_TEMPORARY_PASSWORD, "invalid temporary password code");
            }
            setPassword(account, c.text("newPassword"), c.text("confirmNewPassword"));
            account.temporaryPassword = null;
            account.temporaryPasswordCode = null;
            return Json.obj();
        });

        // ChangePasswordRequestV6
        s.route("PATCH", "v6_change_password_request_string", c -> {
            Account account = account(c);
            if (!account.password.equals(c.text("oldPassword"))) throw new ApiError(INVALID_PASSWORD, "wrong password");
            setPassword(account, c.text("newPassword"), c.text("confirmNewPassword"));
            return Json.obj();
        });

        // GetLegalsRequest: the current legal texts
        s.route("GET", "v6_get_legals_request_string", c -> {
            country(c);
            List<Object> contents = new ArrayList<>();
            for (Map<String, Object> legal : mCatalogue.list("legals")) {
                contents.add(Json.obj("type", legal.get("type"), "version", legal.get("version"), "htmlContent", legal.get("html")));
            }
            return Json.obj("legalContents", contents, "languageUsed", "en",
                    "lastUpdated", date(new File(mCatalogue.dir, "catalogue.json").lastModified()));
        });

        // GetPendingLegalsRequestV6: legals whose current version the account has not accepted
        s.route("GET", "v6_get_pending_legals_request_string", c -> {
            Account account = account(c);
            List<Object> pending = new ArrayList<>();
            for (Map<String, Object> legal : mCatalogue.list("legals")) {
                if (!legal.get("version").equals(account.acceptedLegals.get(Catalogue.integer(legal, "type")))) {
                    pending.add(Json.obj("type", legal.get("type"), "version", legal.get("version"), "required", legal.get("required")));
                }
            }
            return Json.obj("legals", pending);
        });

        // AcceptLegalsRequestV7: accepts current versions, rejects others
        s.route("POST", "v7_accept_legals_request_string", c -> {
            Account account = account(c);
            List<Object> accepted = new ArrayList<>();
            List<Object> rejected = new ArrayList<>();
            Object models = c.field("legalAcceptanceModels");
            for (Object each : models instanceof List ? (List<?>) models : List.of()) {
                Map<?, ?> model = (Map<?, ?>) each;
                Map<String, Object> legal = Catalogue.find(mCatalogue.list("legals"), "type", model.get("legalType"));
                Map<String, Object> answer = Json.obj("accept", model.get("accept"), "legalType", model.get("legalType"),
                        "version", model.get("version"));
                if (legal == null || !legal.get("version").equals(String.valueOf(model.get("version")))) {
                    answer.put("rejectionReason", 1);
                    answer.put("rejectionReasonText", legal == null ? "unknown legal type" : "not the current version");
                    rejected.add(answer);
                } else {
                    if (Boolean.TRUE.equals(model.get("accept"))) {
                        account.acceptedLegals.put(Catalogue.integer(legal, "type"), (String) legal.get("version"));
                    } else {
                        account.acceptedLegals.remove(Catalogue.integer(legal, "type"));
                    }
                    accepted.add(answer);
                }
            }
            return Json.obj("accepted", accepted, "rejected", rejected);
        });

        // DataUsageRequestV6 / GetDataUsageRequestV6: data used, reported per type and added up per account
        s.route("POST", "v6_data_usage_request_string", c -> {
            Account account = account(c);
            Object entries = c.field("dataUsage");
            for (Object each : entries instanceof List ? (List<?>) entries : List.of()) {
                Map<?, ?> entry = (Map<?, ?>) each;
                long type = entry.get("type") instanceof Number ? ((Number) entry.get("type")).longValue() : 0;
                long total = entry.get("total") instanceof Number ? ((Number) entry.get("total")).longValue() : 0;
                account.dataUsage.merge(type, total, Long::sum);
            }
            return Json.obj();
        });
        s.route("GET", "v6_data_usage_request_string", c -> {
            List<Object> usage = new ArrayList<>();
            account(c).dataUsage.forEach((type, total) -> usage.add(Json.obj("type", type, "total", total)));
            return Json.obj("dataUsage", usage);
        });

        // CapabilityDefinitionRequestV6 / ConsumerCapabilitiesRequestV6
        s.route("GET", "v6_capability_list", c -> {
            country(c);
            List<Object> capabilities = new ArrayList<>();
            for (Map<String, Object> capability : mCatalogue.list("capabilities")) {
                capabilities.add(Json.obj("id", capability.get("id"), "name", capability.get("name")));
            }
            return Json.obj("capabilities", capabilities);
        });
        s.route("GET", "v6_consumer_capability_user", c -> {
            account(c);
            List<Object> capabilities = new ArrayList<>();
            for (Map<String, Object> capability : mCatalogue.list("capabilities")) {
                capabilities.add(Json.obj("name", capability.get("name"), "allow", Catalogue.flag(capability, "default"),
                        "capabilityId", capability.get("id")));
            }
            return Json.obj("capabilities", capabilities);
        });

        // CreditsRequest
        s.route("GET", "v6_credits_request_string", c -> {
            Account account = account(c);
            return Json.obj("creditsAvailable", account.credits, "userLevel", account.owned.isEmpty() ? 1 : 2);
        });

        // GetProgressListRequestV7 / SetProgressRequestV8 (events start/update/end/complete)
        s.route("GET", "v7_get_progress_list_request_string", c -> {
            Account account = account(c);
            return Json.obj("progress", new ArrayList<>(account.progress.values()));
        });
        s.route("POST", "v8_set_progress_request_string", c -> {
            Session session = session(c);
            Account account = session.account;
            int id = (int) c.number("parentProductId", 0);
            if (mCatalogue.locate(id) == null) throw new ApiError(NO_CONTENT_FOUND, "no content " + id);
            String event = c.text("event");
            String stream = session.token + "/" + id;
            if ("start".equals(event)) account.activeStreams.add(stream);
            if ("end".equals(event) || "complete".equals(event)) account.activeStreams.remove(stream);
            if ("complete".equals(event)) {
                account.progress.remove(id);
            } else {
                account.progress.remove(id);
                account.progress.put(id, Json.obj("parentProductId", id, "streamProgress", c.number("streamProgress", 0),
                        "lastWatched", date(System.currentTimeMillis())));
            }
            return Json.obj();
        });

        // BandwidthReportV6: a player's measured bandwidth
        s.route("POST", "v6_bandwidth_report", c -> {
            account(c).bandwidthReports.add(c.number("bandwidth", -1));
            return Json.obj();
        });

        // ConcurrencyLimitRequestV6: true = limit not reached
        s.route("GET", "v6_concurrency_limit_request_string", c -> {
            Account account = account(c);
            return Json.obj("stream", account.activeStreams.size() < CONCURRENT_STREAMS, "download", true);
        });

        // PageRequestV6: a page by name (its uid) or id
        s.route("GET", "v6_page_request_string", c -> {
            country(c);
            Map<String, Object> page = Catalogue.find(mCatalogue.list("pages"), "name", c.argument(1));
            if (page == null) page = Catalogue.find(mCatalogue.list("pages"), "id", c.argument(1));
            if (page == null) throw new ApiError(NO_CONTENT_FOUND, "no page " + c.argument(1));
            return Json.obj("pages", List.of(mCatalogue.pageItem(page)));
        });

        // CategoriesRequestV8: the categories of a page (all without a page)
        BackendServer.Handler categories = c -> {
            country(c);
            List<Object> answer = new ArrayList<>();
            for (Map<String, Object> category : mCatalogue.list("categories")) {
                if (c.argument(1) == null || String.valueOf(category.get("page")).equalsIgnoreCase(c.argument(1))) {
                    answer.add(mCatalogue.category(category));
                }
            }
            if (c.argument(1) != null && answer.isEmpty()) throw new ApiError(NO_CONTENT_FOUND, "no page " + c.argument(1));
            return Json.obj("categories", answer, "pageTextTranslations", List.of());
        };
        s.route("GET", "v8_category_request_string", categories);
        s.route("GET", "v8_category_request_string_page", categories);
        s.route("GET", "v8_category_request_string_support_flags", categories);

        // PlaylistRequestV9: a category's playlist, or the account's own ones (continue watching, owned)
        s.route("GET", "v9_playlist_request_string", c -> {
            country(c);
            Map<String, Object> category = Catalogue.find(mCatalogue.list("categories"), "playlistId", c.argument(1));
            if (category == null) throw new ApiError(NO_CONTENT_FOUND, "no playlist " + c.argument(1));
            List<Map<String, Object>> titles = new ArrayList<>();
            for (Object id : (List<?>) category.get("titles")) titles.add(mCatalogue.title(((Number) id).intValue()));
            return playlist(c, titles, null);
        });
        s.route("GET", "v9_consumer_playlist_request_string", c -> {
            Account account = account(c);
            List<Map<String, Object>> titles = new ArrayList<>();
            if ("owned".equals(c.argument(1))) {
                for (int id : account.owned.keySet()) titles.add(mCatalogue.title(id));
            } else if ("continue-watching".equals(c.argument(1))) {
                List<Integer> ids = new ArrayList<>(account.progress.keySet());
                for (int i = ids.size() - 1; i >= 0; i--) {
                    Map<String, Object> title = (Map<String, Object>) mCatalogue.locate(ids.get(i))[0];
                    if (!titles.contains(title)) titles.add(title);
                }
            } else {
                throw new ApiError(NO_CONTENT_FOUND, "no playlist " + c.argument(1));
            }
            return playlist(c, titles, account);
        });

        // FeaturesRequestV9: banners of a category
        s.route("GET", "v9_features_request_string_category_id", c -> {
            session(c);
            List<Object> features = new ArrayList<>();
            for (Map<String, Object> feature : mCatalogue.list("features")) {
                if (String.valueOf(feature.get("category")).equals(c.argument(1))) features.add(mCatalogue.feature(feature));
            }
            return Json.obj("featureList", features);
        });

        // MetadataRequestV7 (an episode index may follow: episode_request_string) / SeriesMetadataRequestV7
        BackendServer.Handler metadata = c -> {
            country(c);
            Object[] found = mCatalogue.locate(Catalogue.parse(c.argument(1), -1));
            if (found == null) throw new ApiError(NO_CONTENT_FOUND, "no content " + c.argument(1));
            @SuppressWarnings("unchecked") Map<String, Object> title = (Map<String, Object>) found[0];
            @SuppressWarnings("unchecked") Map<String, Object> season = (Map<String, Object>) found[1];
            @SuppressWarnings("unchecked") Map<String, Object> episode = (Map<String, Object>) found[2];
            if (c.argument(2) != null) {
                if (season == null || episode != null) throw new ApiError(NO_CONTENT_FOUND, "not a season " + c.argument(1));
                episode = Catalogue.find(Catalogue.episodes(season), "episode", c.argument(2));
                if (episode == null) throw new ApiError(NO_CONTENT_FOUND, "no episode " + c.argument(2));
            }
            return mCatalogue.metadata(title, season, episode);
        };
        s.route("GET", "v7_metadata_request_string", metadata);
        s.route("GET", metadata, "v7_metadata_request_string", "episode_request_string");
        s.route("GET", "v7_metadata_series_request_string", c -> {
            country(c);
            Map<String, Object> series = titleOrFail(Catalogue.parse(c.argument(1), -1));
            if (!Catalogue.isSeries(series)) throw new ApiError(NO_CONTENT_FOUND, "not a series " + c.argument(1));
            Map<String, Object> answer = mCatalogue.metadata(series, null, null);
            List<Object> seasons = new ArrayList<>();
            for (Map<String, Object> season : Catalogue.seasons(series)) seasons.add(mCatalogue.metadata(series, season, null));
            answer.put("seasonMetadata", seasons);
            return answer;
        });
        // MetadataSeasonRequestV7: a season with its episodes
        s.route("GET", "v7_metadata_season_request_string", c -> {
            country(c);
            Object[] found = mCatalogue.locate(Catalogue.parse(c.argument(1), -1));
            if (found == null || found[1] == null || found[2] != null) throw new ApiError(NO_CONTENT_FOUND, "not a season " + c.argument(1));
            Map<String, Object> title = asMap(found[0]);
            List<Object> episodes = new ArrayList<>();
            for (Map<String, Object> episode : Catalogue.episodes(asMap(found[1]))) episodes.add(mCatalogue.metadata(title, asMap(found[1]), episode));
            return Json.obj("seasonMetadata", mCatalogue.metadata(title, asMap(found[1]), null), "episodeMetadata", episodes,
                    "totalAmountOfSeasons", Catalogue.seasons(title).size(), "seriesTitle", title.get("title"));
        });

        // ImageRequest: images of one type (for one title)
        BackendServer.Handler images = c -> {
            country(c);
            String type = c.argument(1);
            List<Object> answer = new ArrayList<>();
            for (Map<String, Object> title : mCatalogue.list("titles")) {
                if (c.argument(2) != null && !String.valueOf(title.get("id")).equals(c.argument(2))) continue;
                answer.add(Json.obj("imageUrl", mCatalogue.image(Catalogue.packshot(title)), "width", 200, "height", 300,
                        "parentProductId", title.get("id"), "imageType", type,
                        "dateUpdated", date(new File(mCatalogue.dir, "images/" + Catalogue.packshot(title)).lastModified())));
            }
            if (answer.isEmpty()) throw new ApiError(NO_CONTENT_FOUND, "no images");
            return Json.obj("images", answer);
        };
        s.route("GET", "v6_image_request_string", images);
        s.route("GET", "v6_image_request_string_no_parent", images);
        s.routePrefix("GET", s.origin() + "/images/", c -> {
            File file = new File(mCatalogue.dir, "images/" + c.argument(1)).getCanonicalFile();
            return file.getPath().startsWith(new File(mCatalogue.dir, "images").getCanonicalPath()) ? file : new File("");
        });

        // SearchRequestV9
        s.route("GET", "v9_search_request_string", c -> {
            country(c);
            List<Map<String, Object>> found = mCatalogue.search(c.argument(1), "true".equals(query(c, "parameter_kids")));
            List<Object> results = new ArrayList<>();
            for (Map<String, Object> title : Catalogue.page(found, query(c, "parameter_page_size"), query(c, "parameter_page_number"))) {
                results.add(mCatalogue.item(title, null));
            }
            return Json.obj("results", results, "totalResults", found.size());
        });

        // DubCardsRequest: audio languages of a title
        s.route("GET", "v6_dubcards_request_string", c -> {
            country(c);
            Map<String, Object> title = titleOrFail(Catalogue.parse(c.argument(1), -1));
            List<Object> cards = new ArrayList<>();
            for (Map<String, Object> card : mCatalogue.list("dubCards")) {
                Map<String, Object> answer = new LinkedHashMap<>(card);
                answer.put("fileName", mCatalogue.image("packshot-movie.png") + "?dub=" + card.get("shortCode") + "&id=" + title.get("id"));
                cards.add(answer);
            }
            return Json.obj("dubCards", cards);
        });

        // VideoRequestV7: stream and subtitle links of an entitled (free or owned) title
        s.route("GET", "v7_video_request_string", c -> {
            Account account = account(c);
            Object[] found = mCatalogue.locate(Catalogue.parse(c.argument(1), -1));
            if (found == null) throw new ApiError(NO_CONTENT_FOUND, "no content " + c.argument(1));
            @SuppressWarnings("unchecked") Map<String, Object> title = (Map<String, Object>) found[0];
            if (!entitled(account, title)) throw new ApiError(PARENT_PRODUCT_NOT_REDEEMED, "not owned");
            int id = Catalogue.parse(c.argument(1), -1);
            String base = s.origin() + "/video/" + id + "/";
            boolean download = Boolean.parseBoolean(query(c, "parameter_is_download"));
            return Json.obj("movieId", id, "downloadable", download, "quality", 2, "trackingId", UUID.randomUUID().toString(),
                    "linkExpiry", date(System.currentTimeMillis() + 3600_000),
                    "productTracks", List.of(Json.obj("id", id * 10, "url", base + (download ? "download.mpd" : "manifest.mpd"), "fileType", "dash",
                            "trackQuality", "HD", "bitRate", 5000, "language", "en", "languageType", 1, "totalBytes", 0),
                            Json.obj("id", id * 10 + 1, "url", base + "en.vtt", "fileType", 4, "language", "en", "totalBytes", 0)),
                    "cloudFrontSignedCookie", Json.obj("Policy", "local-" + id, "Signature", UUID.randomUUID().toString(),
                            "Key-Pair-Id", "local"));
        });

        // GetInAppNotificationsRequestV6
        s.route("GET", "v6_get_notifications_request_string", c -> {
            Account account = account(c);
            List<Object> messages = new ArrayList<>();
            for (Map<String, Object> note : mCatalogue.list("notifications")) {
                if (account.notificationStates.getOrDefault(Catalogue.integer(note, "id"), 0) >= 2) continue;
                messages.add(Json.obj("id", note.get("id"), "message", Json.obj("templateName", note.get("template"),
                        "sent", date(new File(mCatalogue.dir, "catalogue.json").lastModified()),
                        "text", Json.obj("header-text", note.get("header"), "title-text", note.get("title"),
                                "body-text", note.get("body"), "button-text", note.get("button"), "button-text-2", note.getOrDefault("button2", "")))));
            }
            return Json.obj("messages", messages);
        });

        // PushNotificationsStatusRequestV6 / PushNotificationsOptRequestV6 (PUT = opt in, DELETE = opt out; device id appended)
        s.route("GET", "v6_push_notifications_status_request_string", c -> {
            account(c);
            return Json.obj("registered", mPushDevices.contains(c.argument(1)));
        });
        s.routeWithTail("PUT", "v6_push_notifications_opt_request_string", c -> {
            account(c);
            mPushDevices.add(c.argument(1));
            return Json.obj();
        });
        s.routeWithTail("DELETE", "v6_push_notifications_opt_request_string", c -> {
            account(c);
            mPushDevices.remove(c.argument(1));
            return Json.obj();
        });

        // NotificationReceivedRequestV6 / NotificationOpenedRequestV6: a push message that the session's device received / opened
        s.route("PATCH", "v6_notification_received_request_string", c -> pushReport(c, "received"));
        s.route("PATCH", "v6_notification_opened_request_string", c -> pushReport(c, "opened"));

        // PreVerifyPurchaseRequestV8 -> PurchaseVerifyV8 -> PurchaseConfirmV8, or PurchaseVoidV7
        s.route("POST", "v8_purchase_preverify_request_string", c -> {
            Account account = account(c);
            int itemId = (int) c.number("itemId", -1);
            titleOrFail(itemId);
            if (account.owned.containsKey(itemId)) throw new ApiError(CONSUMER_OWNS_PRODUCT, "already owned");
            @SuppressWarnings("unchecked") Purchase purchase = new Purchase(account, itemId, (Map<String, Object>) c.body);
            mPurchases.put(purchase.id, purchase);
            return Json.obj("transactionId", purchase.id);
        });
        s.route("POST", "v8_purchase_verify_request_string", c -> {
            Purchase purchase = purchase(c, "pending");
            if (!sPurchasesPaid || c.text("purchaseToken") == null) {
                purchase.state = "failed";
                throw new ApiError(INVALID_PURCHASE_TOKEN, "payment not verified");
            }
            purchase.state = "verified";
            return Json.obj();
        });
        s.route("PATCH", "v8_purchase_confirm_request_string", c -> {
            Purchase purchase = purchase(c, "verified");
            purchase.state = "confirmed";
            Object type = purchase.request.get("transactionTypeId");
            purchase.account.owned.put(purchase.itemId, type instanceof Number ? ((Number) type).intValue() : 1);
            Map<String, Object> title = mCatalogue.title(purchase.itemId);
            int owned = purchase.account.owned.get(purchase.itemId);
            purchase.account.purchaseHistory.add(0, historyEntry(title, owned, purchase.request.get("videoType"), 2,
                    title.get(owned == 3 ? "rentPrice" : "price")));
            return Json.obj();
        });
        s.route("PATCH", "v7_purchase_void_request_string", c -> {
            Purchase purchase = purchase(c, null);
            if (purchase.state.equals("confirmed")) throw new ApiError(INCORRECT_PAYMENT_STATE, "already confirmed");
            purchase.state = "void";
            return Json.obj();
        });

        // PaymentsPurchaseHistoryRequestV8
        s.route("GET", "v8_payments_purchase_history_request_string", c -> Json.obj("purchases", account(c).purchaseHistory));

        // RedeemVoucherRequestV9 / ValidateVoucherRequestV6: only codes a test added are valid, each once
        s.route("POST", "v9_redeem_voucher_request_string", c -> {
            Account account = account(c);
            int credits = voucher(c.argument(1));
            mUsedVouchers.add(voucherKey(c.argument(1)));
            account.credits += credits;
            account.creditGrants.add(Json.obj("code", c.argument(1), "numCredits", credits,
                    "date", System.currentTimeMillis() + 365L * 24 * 3600 * 1000));
            return Json.obj("additionalCredits", credits, "subscriptionValue", 0, "subscriptionPeriod", 0);
        });
        s.route("GET", "v6_validate_voucher_request_string", c -> {
            country(c);
            int credits = voucher(c.argument(1));
            return Json.obj("response", validityCode(), "voucherDetail", Json.obj("numberOfCredits", credits, "accessLevel", 1, "accountUpgrade", false,
                    "subscriptionPeriod", 0, "subscriptionUnit", ""));
        });

        // ProductRedemptionRequestV7: one credit buys a title
        s.route("POST", "v7_product_redemption_request_string", c -> {
            Account account = account(c);
            int id = (int) c.number("parentProductId", -1);
            Map<String, Object> title = titleOrFail(id);
            if (account.owned.containsKey(id)) throw new ApiError(CONSUMER_OWNS_PRODUCT, "already owned");
            if (account.credits < 1) throw new ApiError(NOT_ENOUGH_CREDITS, "not enough credits");
            account.credits--;
            for (Map<String, Object> grant : account.creditGrants) {
                long left = ((Number) grant.get("numCredits")).longValue();
                if (left > 0) {
                    grant.put("numCredits", left - 1);
                    break;
                }
            }
            account.owned.put(id, 1);
            account.purchaseHistory.add(0, historyEntry(title, 1, 1, 1, 0));
            return Json.obj();
        });

        // SonyTabRequestV6: the partner-tab feed, one row per category with titles
        s.route("GET", "v6_sony_tab_request_string", c -> {
            country(c);
            boolean kidsOnly = "true".equals(query(c, "parameter_kids"));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> category : mCatalogue.list("categories")) {
                List<Object> cards = new ArrayList<>();
                for (Object id : (List<?>) category.get("titles")) {
                    Map<String, Object> title = mCatalogue.title(((Number) id).intValue());
                    if (kidsOnly && !Catalogue.flag(title, "kids")) continue;
                    cards.add(Json.obj("id", String.valueOf(id), "contentDescription", title.get("title"),
                            "image", Json.obj("uri", mCatalogue.image(Catalogue.packshot(title)), "width", 200, "height", 300),
                            "action", Json.obj("deeplinkUrl", "bravialounge://title/" + id, "packageName", "com.obratia.bravialounge")));
                }
                if (cards.isEmpty()) continue;
                rows.add(Json.obj("id", String.valueOf(category.get("id")), "title", category.get("name"),
                        "sonyTabChannelId", "channel-" + category.get("id"), "cardLayout", Json.obj(), "cards", cards));
            }
            return Json.obj("channelGroup", Json.obj("rows", rows));
        });

        // AccountInfoRequestV7: the account's subscriptions (the stand-in sells none) / IpAddressInfoRequestV7
        s.route("GET", "v7_account_info_request_string", c -> {
            account(c);
            return Json.obj("activeSubscriptions", List.of());
        });
        s.route("GET", "v7_account_info_ip_address_request_string", c -> {
            country(c);
            return Json.obj("ipAddress", c.remote);
        });

        // AvailabilityRequestV8: how a title, a series' seasons or a season's episodes can be had
        s.route("GET", "v8_content_availability", c -> {
            Object[] found = mCatalogue.locate(Catalogue.parse(c.argument(1), -1));
            if (found == null) throw new ApiError(NO_CONTENT_FOUND, "no content " + c.argument(1));
            return availability(account(c), asMap(found[0]), Catalogue.parse(c.argument(1), -1));
        });
        s.route("GET", "v8_content_availability_series", c -> {
            Account account = account(c);
            Map<String, Object> series = titleOrFail(Catalogue.parse(c.argument(1), -1));
            Map<String, Object> answer = availability(account, series, Catalogue.integer(series, "id"));
            List<Object> seasons = new ArrayList<>();
            for (Map<String, Object> season : Catalogue.seasons(series)) seasons.add(season.get("id"));
            answer.put("seasons", seasons);
            return answer;
        });
        s.route("GET", "v8_content_availability_season", c -> {
            Account account = account(c);
            Object[] found = mCatalogue.locate(Catalogue.parse(c.argument(1), -1));
            if (found == null || found[1] == null) throw new ApiError(NO_CONTENT_FOUND, "not a season " + c.argument(1));
            Map<String, Object> answer = availability(account, asMap(found[0]), Catalogue.parse(c.argument(1), -1));
            List<Object> episodes = new ArrayList<>();
            for (Map<String, Object> episode : Catalogue.episodes(asMap(found[1]))) {
                episodes.add(availability(account, asMap(found[0]), Catalogue.integer(episode, "id")));
            }
            answer.put("episodes", episodes);
            return answer;
        });

        // ProductRequestV7: the store tiers (SKU, price) of a title's transaction types, one per video quality
        s.route("GET", "v7_product_request_string", c -> {
            String country = country(c);
            List<Map<String, Object>> tiers = tiers(titleOrFail(Catalogue.parse(c.argument(1), -1)));
            for (Map<String, Object> tier : tiers) tier.put("countryCode", country);
            return Json.obj("productTierDetails", tiers);
        });

        // PostOwnedRequestV6: for each asked title and transaction type, whether the account owns it
        s.route("POST", "v6_post_owned_request", c -> {
            Account account = account(c);
            Map<String, Object> country = Catalogue.find(mCatalogue.list("countries"), "code", country(c));
            List<Object> products = new ArrayList<>();
            for (Object each : c.body instanceof List ? (List<?>) c.body : List.of()) {
                Map<?, ?> asked = (Map<?, ?>) each;
                int id = asked.get("parentProductId") instanceof Number ? ((Number) asked.get("parentProductId")).intValue() : -1;
                Object[] found = mCatalogue.locate(id);
                if (found == null) continue;
                Map<String, Object> title = asMap(found[0]);
                Integer type = account.owned.get(Catalogue.integer(title, "id"));
                if (type == null && Catalogue.flag(title, "free")) type = 4;
                Object askedType = asked.get("transactionType");
                boolean owned = type != null && (!(askedType instanceof Number) || ((Number) askedType).intValue() == type);
                products.add(Json.obj("parentProductId", id, "transactionType", askedType instanceof Number ? askedType : type, "owned", owned,
                        "highestQuality", highestQuality(title), "countryId", country.get("svodCountryId")));
            }
            return Json.obj("products", products);
        });

        // AudioRequest / AudioProfilesRequestV6: languages and sound of a title at the asked quality
        s.route("GET", "v6_audio_request_string", c -> {
            country(c);
            Object[] found = mCatalogue.locate(Catalogue.parse(c.argument(1), -1));
            if (found == null) throw new ApiError(NO_CONTENT_FOUND, "no content " + c.argument(1));
            int quality = Math.min(Catalogue.parse(query(c, "parameter_quality"), 1080), highestQuality(asMap(found[0])));
            List<Object> languages = new ArrayList<>();
            for (Map<String, Object> card : mCatalogue.list("dubCards")) languages.add(card.get("shortCode"));
            List<Object> profiles = new ArrayList<>();
            for (Map<String, Object> profile : mCatalogue.list("audioProfiles")) profiles.add(profile.get("key"));
            return Json.obj("audioLanguages", String.join(",", languages.toArray(new String[0])),
                    "subtitleLanguages", String.join(",", mCatalogue.strings("languages")),
                    "profiles", String.join(",", profiles.toArray(new String[0])), "quality", quality);
        });
        s.route("GET", "v6_audio_profile_request_string", c -> {
            country(c);
            return Json.obj("availableProfiles", mCatalogue.list("audioProfiles"));
        });

        // TrailerRequestV6 / VamRequestV6 (the extras of a title: the stand-in's titles have none) / StudioRequestV6
        s.route("GET", "v6_content_trailer", c -> {
            country(c);
            Map<String, Object> title = titleOrFail(Catalogue.parse(c.argument(1), -1));
            return Json.obj("id", Catalogue.integer(title, "id") * 10 + 1, "definition", 1,
                    "url", s.origin() + "/video/" + title.get("id") + "/trailer.mpd");
        });
        s.route("GET", "v6_vam_request_string", c -> {
            session(c);
            titleOrFail(Catalogue.parse(c.argument(1), -1));
            return Json.obj("vam", List.of());
        });
        s.route("GET", "v6_studio_request_string", c -> {
            country(c);
            Object[] found = mCatalogue.locate(Catalogue.parse(c.argument(1), -1));
            Map<String, Object> studio = found == null ? null
                    : Catalogue.find(mCatalogue.list("studios"), "id", asMap(found[0]).get("studio"));
            if (studio == null) throw new ApiError(NO_CONTENT_FOUND, "no studio for " + c.argument(1));
            // the studio's partner page, and the partner's deep link that its items and end card open through that page
            Object deeplink = Catalogue.find(mCatalogue.list("pages"), "name", studio.get("page")).get("deeplink");
            return Json.obj("name", studio.get("name"),
                    "images", List.of(Json.obj("name", "logo-horizontal", "url", mCatalogue.image("backgrounds/studio.png"))),
                    "text", List.of(Json.obj("name", "deeplink-copy-page", "value", "More from " + studio.get("name"))),
                    "others", List.of(Json.obj("name", "partner-exit-link", "value", studio.get("page")),
                            Json.obj("name", "end-card-link", "value", deeplink), Json.obj("name", "carousel-link", "value", deeplink),
                            Json.obj("name", "use-deeplink", "value", "true")));
        });

        // GetContentRankingRequestV6 / SetContentRankingRequestV6 (POST a new rank, PATCH / DELETE one)
        s.route("GET", "v6_content_ranking_request_string_parent_product_id", c -> {
            Integer rank = account(c).rankings.get(Catalogue.parse(c.argument(1), -1));
            return Json.obj("rank", rank == null ? -1 : rank); // 1 liked, 0 disliked, -1 not ranked
        });
        s.route("POST", "v6_content_ranking_request_string", c -> {
            Account account = account(c);
            int id = (int) c.number("parentProductId", -1);
            titleOrFail(id);
            account.rankings.put(id, (int) c.number("rank", 0));
            return Json.obj();
        });
        s.route("PATCH", "v6_content_ranking_request_string_parent_product_id", c -> {
            Account account = account(c);
            account.rankings.put(Catalogue.integer(titleOrFail(Catalogue.parse(c.argument(1), -1)), "id"), (int) c.number("rank", 0));
            return Json.obj();
        });
        s.route("DELETE", "v6_content_ranking_request_string_parent_product_id", c -> {
            account(c).rankings.remove(Catalogue.parse(c.argument(1), -1));
            return Json.obj();
        });

        // GetProgressRequestV7: the progress of one title (no streamProgress when it has none)
        s.route("GET", "v7_get_progress_request_string", c -> {
            Map<String, Object> progress = account(c).progress.get(Catalogue.parse(c.argument(1), -1));
            return progress == null ? Json.obj("parentProductId", Catalogue.parse(c.argument(1), -1)) : new LinkedHashMap<>(progress);
        });

        // PatchInAppNotificationStateRequestV6: 1 read, 2 actioned, 3 dismissed (actioned and dismissed ones are no longer sent)
        s.route("PATCH", "v6_in_app_notification_state_request_string", c -> {
            Account account = account(c);
            int id = Catalogue.parse(c.argument(1), -1);
            if (Catalogue.find(mCatalogue.list("notifications"), "id", id) == null) throw new ApiError(NO_CONTENT_FOUND, "no notification " + id);
            account.notificationStates.put(id, (int) c.number("state", 1));
            return Json.obj();
        });

        // GetOptionsRequestV7 (the data-management sections; only the forced / required options when asked) / GetUserOptionsRequestV6, SetUserOptionsRequestV6 (POST, PATCH)
        s.route("GET", "v7_get_options_request_string", c -> {
            country(c);
            boolean forcedOnly = "true".equals(query(c, "parameter_forced"));
            boolean requiredOnly = "true".equals(query(c, "parameter_required"));
            List<Object> sections = new ArrayList<>();
            for (Map<String, Object> section : mCatalogue.list("options")) {
                List<Object> options = new ArrayList<>();
                for (Object each : (List<?>) section.get("options")) {
                    Map<?, ?> option = (Map<?, ?>) each;
                    boolean forced = Boolean.TRUE.equals(option.get("forced"));
                    boolean required = Boolean.TRUE.equals(option.get("required"));
                    if (forcedOnly && !forced || requiredOnly && !required) continue;
                    options.add(Json.obj("optionId", option.get("optionId"), "name", option.get("name"), "forced", forced,
                            "required", required, "sectionType", section.get("name"), "questionType", option.get("questionType"),
                            "optionsWordings", List.of(Json.obj("key", "option-title", "textValue", option.get("title")),
                                    Json.obj("key", "option-description", "textValue", option.get("description"))),
                            "optionsResponses", List.of()));
                }
                sections.add(Json.obj("id", section.get("id"), "name", section.get("name"), "parentSectionId", 0,
                        "sectionWording", List.of(Json.obj("key", "section-title", "textValue", section.get("title")),
                                Json.obj("key", "section-description", "textValue", section.get("description"))),
                        "options", options, "childSections", List.of()));
                if (options.isEmpty()) sections.remove(sections.size() - 1);
            }
            return Json.obj("sections", sections);
        });
        s.route("GET", "v6_user_options_request_string", c -> {
            List<Object> options = new ArrayList<>();
            account(c).userOptions.forEach((id, enabled) -> options.add(Json.obj("optionId", id, "isEnabled", enabled)));
            return Json.obj("userOptions", options);
        });
        BackendServer.Handler setOptions = c -> {
            Account account = account(c);
            Object options = c.field("userOptions");
            for (Object each : options instanceof List ? (List<?>) options : c.body instanceof List ? (List<?>) c.body : List.of()) {
                Map<?, ?> option = (Map<?, ?>) each;
                if (option.get("optionId") instanceof Number) {
                    account.userOptions.put(((Number) option.get("optionId")).intValue(), Boolean.TRUE.equals(option.get("isEnabled")));
                }
            }
            return Json.obj();
        };
        s.route("POST", "v6_user_options_request_string", setOptions);
        s.route("PATCH", "v6_user_options_request_string", setOptions);

        // AgeRequestV6: the territory's age restriction for registration (asked before there is a session)
        s.route("GET", "v6_age_request_string", c -> {
            country(c);
            return Json.obj("ageRestriction", AGE_RESTRICTION);
        });

        // CreditsExpirationRequestV6: the voucher credits not used yet, with their expiry
        s.route("GET", "v6_credits_expiration_request_string", c -> {
            List<Object> dates = new ArrayList<>();
            for (Map<String, Object> grant : account(c).creditGrants) {
                if (((Number) grant.get("numCredits")).longValue() > 0) dates.add(grant);
            }
            return Json.obj("creditDates", dates);
        });

        // SupportEmailRequestV6: the support address of a country
        s.route("GET", "v6_support_email_request_string", c -> {
            country(c);
            Map<String, Object> country = Catalogue.find(mCatalogue.list("countries"), "code", c.argument(1));
            if (country == null) country = Catalogue.find(mCatalogue.list("countries"), "code", "US");
            return Json.obj("supportEmail", country.get("supportEmail"));
        });

        // GetPreferencesDeviceRequestV6 / GetPreferencesDeviceUserRequestV6, SetPreferencesDeviceUserRequestV6 (POST, PUT)
        s.route("GET", "v6_preferences_device_request", c -> {
            session(c);
            return Json.obj("devicePreferences", mCatalogue.list("devicePreferences"));
        });
        s.route("GET", "v6_preferences_device_user_request", c -> {
            Session session = session(c);
            List<Object> preferences = new ArrayList<>();
            session.account.devicePreferences.forEach((id, value) -> preferences.add(Json.obj("consumerDeviceId",
                    session.consumerDeviceId, "devicePreferenceId", id, "value", value)));
            return Json.obj("consumerDevicePreferences", preferences);
        });
        BackendServer.Handler setPreference = c -> {
            Account account = account(c);
            int id = (int) c.number("devicePreferenceId", -1);
            if (Catalogue.find(mCatalogue.list("devicePreferences"), "id", id) == null) throw new ApiError(NO_CONTENT_FOUND, "no preference " + id);
            account.devicePreferences.put(id, c.text("devicePreferenceValue"));
            return Json.obj();
        };
        s.route("POST", "v6_preferences_device_user_request", setPreference);
        s.route("PUT", "v6_preferences_device_user_request", setPreference);

        // SetDeviceDownloadsV6: the titles downloaded on the account's devices (POST / PUT add, DELETE one or all)
        BackendServer.Handler addDownload = c -> {
            Account account = account(c);
            account.deviceDownloads.add(Catalogue.integer(titleOrFail((int) c.number("parentProductId", -1)), "id"));
            return Json.obj();
        };
        s.route("POST", "v6_set_user_device_downloads", addDownload);
        s.route("PUT", "v6_set_user_device_downloads", addDownload);
        s.route("DELETE", "v6_set_user_device_downloads", c -> {
            account(c).deviceDownloads.clear();
            return Json.obj();
        });
        s.route("DELETE", "v6_set_user_device_downloads_parent_product_id", c -> {
            account(c).deviceDownloads.remove(Catalogue.parse(c.argument(1), -1));
            return Json.obj();
        });

        // CarrierCheckRequest: whether a mobile carrier is a partner
        s.route("GET", "v6_carrier_check", c -> {
            country(c);
            return Json.obj("isApproved", mCatalogue.strings("carriers").stream().anyMatch(name -> name.equalsIgnoreCase(c.argument(1))));
        });

        // RecordPurchaseEventRequestV7: events of a purchase in progress, kept with it
        s.route("POST", "v7_purchase_record_purchase_event_request_string", c -> {
            Purchase purchase = purchase(c, null);
            purchase.events.add(c.argument(2));
            return Json.obj("message", "recorded " + c.argument(2));
        });

        // LoginGoogleRequestV8 / RegisterGoogleRequestV8: the stand-in can't verify a Google token, so it refuses each
        BackendServer.Handler google = c -> {
            country(c);
            throw new ApiError(INVALID_OAUTH_TOKEN, "can't verify the Google token");
        };
        s.route("POST", "v8_login_google_request_string", google);
        s.route("POST", "v8_register_google_request_string", google);

        // speed test file: a download over a line of SPEED_TEST_BYTES_PER_SECOND that lasts the app's measuring window
        // (DownloadSpeedTest counts what arrives in SPEED_TEST_SECONDS)
        s.routePrefix("GET", s.setting("getSpeedTestUrl"),
                c -> line((long) SPEED_TEST_BYTES_PER_SECOND * SPEED_TEST_SECONDS, SPEED_TEST_BYTES_PER_SECOND));

        // a title's download stream (VideoRequestV7 with isDownload): a DASH manifest of DOWNLOAD_SEGMENTS segments, and
        // each segment as filler bytes (no media: the streams are not on this machine) over a line of
        // DOWNLOAD_BYTES_PER_SECOND, so that a download lasts a few seconds
        s.routePrefix("GET", s.origin() + "/video/", c -> {
            String[] parts = c.argument(1).split("/");
            titleOrFail(Catalogue.parse(parts[0], -1));
            if (parts.length == 2 && parts[1].equals("download.mpd")) return downloadManifest().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            if (parts.length == 2 && parts[1].matches("segment-[0-9]+\\.m4s")) return line(DOWNLOAD_SEGMENT_BYTES, DOWNLOAD_BYTES_PER_SECOND);
            return new File("");
        });
    }

    /**
     * A one-representation DASH manifest whose content protection carries a Widevine PSSH box (key id of this
     * server), from which the player builds its key request for the nonce.
     */
    private String nonceManifest() {
        UUID keyId = UUID.nameUUIDFromBytes(mServer.origin().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        java.nio.ByteBuffer box = java.nio.ByteBuffer.allocate(32 + 18 + 4);
        box.putInt(32 + 18 + 4).put("pssh".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt(0);
        box.putLong(0xedef8ba979d64aceL).putLong(0xa3c827dcd51d21edL); // Widevine system id
        box.putInt(18).put((byte) 0x12).put((byte) 16) // Widevine PSSH data: key_id
                .putLong(keyId.getMostSignificantBits()).putLong(keyId.getLeastSignificantBits());
        String pssh = java.util.Base64.getEncoder().encodeToString(java.util.Arrays.copyOf(box.array(), box.position()));
        return "<?xml version=\"1.0\"?>\n<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" xmlns:cenc=\"urn:mpeg:cenc:2013\""
                + " type=\"static\" mediaPresentationDuration=\"PT10S\" minBufferTime=\"PT2S\" profiles=\"urn:mpeg:dash:profile:isoff-on-demand:2011\">"
                + "<Period><AdaptationSet mimeType=\"video/mp4\" contentType=\"video\">"
                + "<ContentProtection schemeIdUri=\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\"><cenc:pssh>" + pssh
                + "</cenc:pssh></ContentProtection>"
                + "<Representation id=\"1\" bandwidth=\"500000\" codecs=\"avc1.4d401e\" width=\"640\" height=\"360\">"
                + "<BaseURL>video.mp4</BaseURL></Representation></AdaptationSet></Period></MPD>\n";
    }

    /**
     * The download stream's DASH manifest: one clear 720p representation in DOWNLOAD_SEGMENTS segments of 2 s, each
     * listed with its byte range, as an on-demand stream's index gives them, so that a download knows its length.
     */
    private static String downloadManifest() {
        StringBuilder segments = new StringBuilder();
        for (int n = 1; n <= DOWNLOAD_SEGMENTS; n++) {
            segments.append("<SegmentURL media=\"segment-").append(n).append(".m4s\" mediaRange=\"0-").append(DOWNLOAD_SEGMENT_BYTES - 1).append("\"/>");
        }
        return "<?xml version=\"1.0\"?>\n<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" mediaPresentationDuration=\"PT"
                + 2 * DOWNLOAD_SEGMENTS + "S\" minBufferTime=\"PT2S\" profiles=\"urn:mpeg:dash:profile:isoff-live:2011\">"
                + "<Period><AdaptationSet mimeType=\"video/mp4\" contentType=\"video\">"
                + "<SegmentList timescale=\"1\" duration=\"2\">" + segments + "</SegmentList>"
                + "<Representation id=\"1\" bandwidth=\"" + DOWNLOAD_SEGMENT_BYTES * 4 + "\" codecs=\"avc1.4d401f\" width=\"1280\" height=\"720\"/>"
                + "</AdaptationSet></Period></MPD>\n";
    }

    /** A body of `total` bytes that arrives over a line of `bytesPerSecond`, in steps of a tenth of a second. */
    private static java.io.InputStream line(long total, int bytesPerSecond) {
        return new java.io.InputStream() {
            private final long mStart = System.nanoTime();
            private long mSent;

            @Override
            public int read() {
                byte[] one = new byte[1];
                return read(one, 0, 1) < 0 ? -1 : 0;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) {
                if (mSent >= total) return -1;
                // what the line has carried by now
                long due;
                while ((due = Math.min(total, bytesPerSecond / 10L * ((System.nanoTime() - mStart) / 100_000_000L + 1))) <= mSent) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        return -1;
                    }
                }
                int count = (int) Math.min(length, due - mSent);
                mSent += count;
                return count;
            }
        };
    }

    /**
     * The catalogue's live events as the remote config lists them (RemoteConfig.LiveStreamData): each title's start and
     * end, in minutes from the stand-in's start, and its stream (not served, as no stream is).
     */
    private List<Object> liveEvents() {
        List<Object> live = new ArrayList<>();
        for (Map<String, Object> event : mCatalogue.list("live")) {
            int id = Catalogue.integer(titleOrFail(Catalogue.integer(event, "title")), "id");
            live.add(Json.obj("parentProductId", id, "startTime", date(mStarted + Catalogue.integer(event, "fromMinute") * 60_000L),
                    "endTime", date(mStarted + Catalogue.integer(event, "toMinute") * 60_000L),
                    "playlist", mServer.origin() + "/video/" + id + "/live.m3u8"));
        }
        return live;
    }

    /** Records a push message's report with the account, for the session's device. */
    private Map<String, Object> pushReport(Call c, String event) {
        Session session = session(c);
        int id = Catalogue.parse(c.argument(1), -1);
        if (id < 0) throw new ApiError(NO_CONTENT_FOUND, "no push message " + c.argument(1));
        session.account.pushReports.add(Json.obj("consumerDeviceId", session.consumerDeviceId, "notificationId", id, "event", event));
        return Json.obj();
    }

    /** A random hex code whose digit values add up to an even number: ValidateVoucherRequestV6 reads that as valid. */
    private static String validityCode() {
        String code = UUID.randomUUID().toString();
        int sum = 0;
        for (char ch : code.replace("-", "").toCharArray()) sum += Character.digit(ch, 16);
        if (sum % 2 == 0) return code;
        char last = code.charAt(code.length() - 1);
        return code.substring(0, code.length() - 1) + Character.forDigit(Character.digit(last, 16) ^ 1, 16);
    }

    private void setPassword(Account account, String password, String confirm) {
        if (!validPassword(password)) throw new ApiError(INVALID_PASSWORD_FORMAT, "password too weak");
        if (!password.equals(confirm)) throw new ApiError(PASSWORDS_DO_NOT_MATCH, "passwords differ");
        account.password = password;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        return (Map<String, Object>) value;
    }

    /** Quality of a title's best video profile, as the app's ownerships count it (1080, 2160, 3000). */
    private static int highestQuality(Map<String, Object> title) {
        List<?> profiles = (List<?>) title.get("profiles");
        return profiles.contains("imax") ? 3000 : profiles.contains("hdr") || profiles.contains("sdr") ? 2160 : 1080;
    }

    /** The store tiers (SKU, price) of a title's transaction types (buy 1, rent 3), one per video quality. */
    private static List<Map<String, Object>> tiers(Map<String, Object> title) {
        List<Map<String, Object>> tiers = new ArrayList<>();
        for (Object type : (List<?>) title.get("transactionTypes")) {
            int transactionType = ((Number) type).intValue();
            if (transactionType != 1 && transactionType != 3) continue;
            for (Object profile : (List<?>) title.get("profiles")) {
                int videoType = videoType((String) profile);
                Object price = title.get(transactionType == 3 ? "rentPrice" : "price");
                tiers.add(Json.obj("sku", "local." + title.get("id") + (transactionType == 3 ? ".rent." : ".buy.") + profile,
                        "transactionTypeId", transactionType, "videoType", videoType, "profile", profile,
                        "price", ((Number) price).doubleValue() + (videoType > 1 ? 5 : 0), "currency", "USD"));
            }
        }
        return tiers;
    }

    private static Catalogue sStoreCatalogue;

    /**
     * The tier that a product id (SKU) of the store names, with its title's name ("title"), or null if no title of the
     * catalogue sells it: the store's stand-in (stubs/robolectric ShadowBillingClientImpl) sells what ProductRequestV7
     * lists. Reads stubs/server/data itself, so it answers whether or not this JVM runs the server.
     */
    public static synchronized Map<String, Object> storeTier(String sku) throws java.io.IOException {
        if (sStoreCatalogue == null) sStoreCatalogue = new Catalogue(new File(BackendServer.PROJECT, "stubs/server/data"), "");
        for (Map<String, Object> title : sStoreCatalogue.list("titles")) {
            for (Map<String, Object> tier : tiers(title)) {
                if (tier.get("sku").equals(sku)) {
                    tier.put("title", title.get("title"));
                    return tier;
                }
            }
        }
        return null;
    }

    /** Video type of a profile as the store tiers give it (1 HD, 4 4K, 9 IMAX). */
    private static int videoType(String profile) {
        return profile.equals("imax") ? 9 : profile.equals("h264") ? 1 : 4;
    }

    /**
     * Availability (AvailabilityV8) of a title or of one of its seasons or episodes, for the account: free titles stream
     * (FVOD), others can be bought or rented; a credit can redeem a redeemable title the account doesn't own yet.
     */
    private Map<String, Object> availability(Account account, Map<String, Object> title, int id) {
        boolean owned = account.owned.containsKey(Catalogue.integer(title, "id"));
        return Json.obj("id", id, "transactionTypes", title.get("transactionTypes"), "videoProfiles", title.get("profiles"),
                "releaseTypes", List.of(Catalogue.flag(title, "comingSoon") ? 1 : 0),
                "isRedeemable", Catalogue.flag(title, "redeemable") && !owned, "isAccessible", true);
    }

    /** A purchase history row (PaymentsPurchaseHistoryV8): source 1 = a credit redemption, 2 = the store; status 2 = completed. */
    private Map<String, Object> historyEntry(Map<String, Object> title, int transactionType, Object quality, int source, Object value) {
        return Json.obj("itemId", title.get("id"), "title", title.get("title"), "localTitle", title.get("title"),
                "purchaseProductType", Catalogue.isSeries(title) ? 2 : 1, "transactionTypeId", transactionType,
                "contentQuality", quality, "status", 2, "source", source, "value", value == null ? 0 : value, "currency", "USD",
                "transactionDate", date(System.currentTimeMillis()));
    }

    private Purchase purchase(Call c, String expectedState) {
        Account account = account(c);
        Purchase purchase = mPurchases.get(String.valueOf(c.argument(1)));
        if (purchase == null || purchase.account != account) throw new ApiError(INVALID_TRANSACTION, "unknown transaction");
        if (expectedState != null && !purchase.state.equals(expectedState)) {
            throw new ApiError(INCORRECT_PAYMENT_STATE, "transaction is " + purchase.state);
        }
        return purchase;
    }

    /** A voucher code as the backend compares it: the app shows codes in groups ("ABCD-EFGH"), so separators and case don't count. */
    private static String voucherKey(String code) {
        return code.replaceAll("[-\\s]", "").toUpperCase(Locale.ROOT);
    }

    private int voucher(String code) {
        Integer credits = code == null ? null : sVouchers.get(voucherKey(code));
        if (credits == null) throw new ApiError(VOUCHER_CODE_INVALID, "invalid voucher");
        if (mUsedVouchers.contains(voucherKey(code))) throw new ApiError(VOUCHER_CODE_USED, "voucher used");
        return credits;
    }

    private Map<String, Object> playlist(Call c, List<Map<String, Object>> titles, Account account) {
        boolean kidsOnly = "true".equals(query(c, "parameter_kids"));
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> title : titles) {
            if (!kidsOnly || Catalogue.flag(title, "kids")) shown.add(title);
        }
        List<Object> products = new ArrayList<>();
        for (Map<String, Object> title : Catalogue.page(shown, query(c, "parameter_page_size"), query(c, "parameter_page_number"))) {
            Map<String, Object> progress = account == null ? null : account.progress.get(Catalogue.integer(title, "id"));
            products.add(mCatalogue.item(title, progress == null ? null : (Long) progress.get("streamProgress")));
        }
        return Json.obj("products", products, "totalProducts", shown.size());
    }
}
