/*
 * Defines a Binder call contract of sixteen operations for opt-in, settings, strings,
 * advertising-ID and event calls, each keyed by a user id and mostly a package name or locale.
 * Stub runs on the receiving side: it checks the interface token, reads each call's arguments from
 * a Parcel in a fixed order, calls the matching abstract method and writes back an exception
 * header plus the result. Proxy runs on the calling side and writes the same arguments in the same
 * order under the same transaction code, then reads the reply. asInterface chooses between a local
 * Stub and a Proxy. When transact returns false, a process-wide fallback set through
 * setDefaultImpl can answer instead; Default returns null or 0 for every call.
 */
package tv.samba.ssm;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Both sides of a call use this one type: callers hold a Proxy or a local Stub, and the receiving
 * side extends Stub. The wire format depends on argument order, so Stub and Proxy must change
 * together with these signatures.
 */
public interface SambaOemInterface extends IInterface {

    /**
     * A concrete subclass supplies the sixteen operations. The constructor registers the object
     * under DESCRIPTOR, so a caller in the same process gets this object back from asInterface
     * instead of a Proxy.
     */
    abstract class Stub extends Binder implements SambaOemInterface {

        /**
         * Proxy writes this token at the start of every request and Stub checks it with
         * enforceInterface before reading arguments; if the two strings differ, enforceInterface
         * throws and the call is not run.
         */
        private static final String DESCRIPTOR = "tv.samba.ssm.SambaOemInterface";

        /**
         * The codes run 1 to 16, each used once, and are listed by name rather than by number.
         * Proxy and Stub must map each operation to the same code; an unknown code falls through
         * to Binder.onTransact.
         */
        static final int TRANSACTION_getLimitAdvertisingIdTracking = 12;
        static final int TRANSACTION_getOptInLayout = 1;
        static final int TRANSACTION_getOptInUiStrings = 14;
        static final int TRANSACTION_getPairingCode = 6;
        static final int TRANSACTION_getPrivacyPolicy = 7;
        static final int TRANSACTION_getSambaSettingEnabled = 4;
        static final int TRANSACTION_getSambaStrings = 5;
        static final int TRANSACTION_getSettingsUiStrings = 15;
        static final int TRANSACTION_getSsmVersion = 13;
        static final int TRANSACTION_getTermsOfService = 8;
        static final int TRANSACTION_notifyDpnEvent = 16;
        static final int TRANSACTION_resetAdvertisingId = 10;
        static final int TRANSACTION_setAnalyticTrail = 9;
        static final int TRANSACTION_setLimitAdvertisingIdTracking = 11;
        static final int TRANSACTION_setOptInType = 2;
        static final int TRANSACTION_setSambaSettingEnabled = 3;

        /**
         * attachInterface stores this object and DESCRIPTOR so that queryLocalInterface with the
         * same descriptor returns this object.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. If the binder is a local object that implements this
         * interface, it is returned as-is and calls become plain method calls with no parceling.
         * Any other binder, including one from another process, is wrapped in a new Proxy. Each
         * call creates a new Proxy, and none is cached.
         */
        public static SambaOemInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof SambaOemInterface)) {
                return (SambaOemInterface) queryLocalInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The standard interface query is answered with the descriptor alone. There is no
            // enforceInterface check, because the caller is only asking which interface this is.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                // A Bundle result is framed as an int marker followed by the Bundle: 1 then the
                // Bundle when it is non-null, or just 0 for null. Proxy reads the marker to decide
                // whether to build a Bundle. Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, so the
                // Bundle is written as a return value.
                case TRANSACTION_getOptInLayout: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads one int and then four strings, matching the Proxy order of userId,
                    // locale, country, currLang and alreadyAcceptedLang.
                    Bundle optInLayout = getOptInLayout(data.readInt(), data.readString(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    if (optInLayout != null) {
                        reply.writeInt(1);
                        optInLayout.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setOptInType: {
                    data.enforceInterface(DESCRIPTOR);
                    int optInType = setOptInType(data.readInt(), data.readString(), data.readInt(), data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(optInType);
                    return true;
                }
                case TRANSACTION_setSambaSettingEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans travel as ints, and any nonzero value is read as true. For example,
                    // a Proxy sending onOff=true and enableLimitAdTracking=false writes 1 then 0,
                    // which arrive here as true, false.
                    int sambaSettingEnabled = setSambaSettingEnabled(data.readInt(), data.readString(), data.readInt() != 0, data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(sambaSettingEnabled);
                    return true;
                }
                case TRANSACTION_getSambaSettingEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle sambaSettingEnabled = getSambaSettingEnabled(data.readInt(), data.readString());
                    reply.writeNoException();
                    if (sambaSettingEnabled != null) {
                        reply.writeInt(1);
                        sambaSettingEnabled.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getSambaStrings: {
                    data.enforceInterface(DESCRIPTOR);
                    // Three strings follow userId in the order stringKey, packageName, locale;
                    // swapping any two on either side would silently pass the wrong values.
                    Bundle sambaStrings = getSambaStrings(data.readInt(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    if (sambaStrings != null) {
                        reply.writeInt(1);
                        sambaStrings.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getPairingCode: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle pairingCode = getPairingCode(data.readInt(), data.readString());
                    reply.writeNoException();
                    if (pairingCode != null) {
                        reply.writeInt(1);
                        pairingCode.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getPrivacyPolicy: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle privacyPolicy = getPrivacyPolicy(data.readInt(), data.readString());
                    reply.writeNoException();
                    if (privacyPolicy != null) {
                        reply.writeInt(1);
                        privacyPolicy.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getTermsOfService: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle termsOfService = getTermsOfService(data.readInt(), data.readString());
                    reply.writeNoException();
                    if (termsOfService != null) {
                        reply.writeInt(1);
                        termsOfService.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setAnalyticTrail: {
                    data.enforceInterface(DESCRIPTOR);
                    // The Bundle argument is optional: a leading 0 means null, so nothing more is
                    // read, while any nonzero marker means a Bundle follows and is built with
                    // Bundle.CREATOR.
                    int analyticTrail = setAnalyticTrail(data.readInt(), data.readString(), data.readString(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(analyticTrail);
                    return true;
                }
                case TRANSACTION_resetAdvertisingId: {
                    data.enforceInterface(DESCRIPTOR);
                    int resetAdvertisingId = resetAdvertisingId(data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(resetAdvertisingId);
                    return true;
                }
                case TRANSACTION_setLimitAdvertisingIdTracking: {
                    data.enforceInterface(DESCRIPTOR);
                    // A single boolean follows packageName, decoded as nonzero meaning true.
                    int limitAdvertisingIdTracking = setLimitAdvertisingIdTracking(data.readInt(), data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(limitAdvertisingIdTracking);
                    return true;
                }
                case TRANSACTION_getLimitAdvertisingIdTracking: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle limitAdvertisingIdTracking = getLimitAdvertisingIdTracking(data.readInt(), data.readString());
                    reply.writeNoException();
                    if (limitAdvertisingIdTracking != null) {
                        reply.writeInt(1);
                        limitAdvertisingIdTracking.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getSsmVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    // This call carries no arguments after the token, so nothing is read before
                    // calling getSsmVersion.
                    Bundle ssmVersion = getSsmVersion();
                    reply.writeNoException();
                    if (ssmVersion != null) {
                        reply.writeInt(1);
                        ssmVersion.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getOptInUiStrings: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle optInUiStrings = getOptInUiStrings(data.readInt(), data.readString());
                    reply.writeNoException();
                    if (optInUiStrings != null) {
                        reply.writeInt(1);
                        optInUiStrings.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getSettingsUiStrings: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle settingsUiStrings = getSettingsUiStrings(data.readInt(), data.readString());
                    reply.writeNoException();
                    if (settingsUiStrings != null) {
                        reply.writeInt(1);
                        settingsUiStrings.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_notifyDpnEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    // Three strings follow userId, in the order packageName, advertiserId,
                    // moduleId. The int result goes back directly with no presence marker.
                    int notifyDpnEvent = notifyDpnEvent(data.readInt(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(notifyDpnEvent);
                    return true;
                }
                // Binder.onTransact handles the other standard system codes and returns false for
                // any code it does not know. On a remote call, a Proxy then sees false from
                // transact.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Installs the shared fallback used by every Proxy when transact returns false. The check
         * for an existing value comes first, so a second call throws even when impl is null. If
         * nothing is set yet, a null impl returns false and leaves the fallback unset, and a
         * non-null impl is stored and returns true.
         */
        public static boolean setDefaultImpl(SambaOemInterface impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        /**
         * Returns the fallback stored by setDefaultImpl, or null if none was stored; each Proxy
         * method checks this before delegating.
         */
        public static SambaOemInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * A Stub is its own binder, so this returns the object itself. A Proxy instead returns the
         * remote binder it wraps.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Wraps a binder for another object and turns each interface call into one synchronous
         * transact. Every method follows the same steps: obtain request and reply Parcels, write
         * the token and arguments, transact, possibly delegate to the fallback, check for a remote
         * exception, decode the result, and recycle both Parcels.
         */
        private static class Proxy implements SambaOemInterface {
            /**
             * Static, so it is shared by every Proxy in the process; it is assigned only through
             * setDefaultImpl.
             */
            public static SambaOemInterface sDefaultImpl;
            /**
             * The binder received from asInterface. All sixteen calls go through its transact, and
             * asBinder hands it back.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same token that each request writes first. No method here calls it.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public Bundle getOptInLayout(int userId, String locale, String country, String currLang, String alreadyAcceptedLang) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    _data.writeString(locale);
                    _data.writeString(country);
                    _data.writeString(currLang);
                    _data.writeString(alreadyAcceptedLang);
                    // Flags of 0 make this a two-way call that waits for the reply. If transact
                    // returns false and a fallback is set, the fallback answers with the same
                    // arguments and the reply Parcel is never read. If transact returns false with
                    // no fallback, execution continues and reads whatever the reply holds.
                    if (!this.mRemote.transact(TRANSACTION_getOptInLayout, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getOptInLayout(userId, locale, country, currLang, alreadyAcceptedLang);
                    }
                    // If the receiving side recorded an exception instead of writeNoException,
                    // readException rethrows it here, before any result bytes are read.
                    _reply.readException();
                    return _reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    // Runs on every exit path, including the early return to the fallback and any
                    // thrown exception, so both pooled Parcels always go back to the pool and are
                    // not used afterwards.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setOptInType(int userId, String packageName, int type, int hasUi, String lang) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    _data.writeString(packageName);
                    _data.writeInt(type);
                    _data.writeInt(hasUi);
                    _data.writeString(lang);
                    if (!this.mRemote.transact(TRANSACTION_setOptInType, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setOptInType(userId, packageName, type, hasUi, lang);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setSambaSettingEnabled(int userId, String packageName, boolean onOff, boolean enableLimitAdTracking) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    _data.writeString(packageName);
                    // Booleans are sent as 1 or 0 to match the nonzero test in Stub.
                    _data.writeInt(onOff ? 1 : 0);
                    _data.writeInt(enableLimitAdTracking ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setSambaSettingEnabled, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setSambaSettingEnabled(userId, packageName, onOff, enableLimitAdTracking);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bundle getSambaSettingEnabled(int userId, String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    _data.writeString(packageName);
                    // Same pattern as the other two-argument calls: userId then packageName,
                    // returning a Bundle that may be null.
                    if (!this.mRemote.transact(TRANSACTION_getSambaSettingEnabled, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSambaSettingEnabled(userId, packageName);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bundle getSambaStrings(int userId, String stringKey, String packageName, String locale) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    _data.writeString(stringKey);
                    _data.writeString(packageName);
                    _data.writeString(locale);
                    if (!this.mRemote.transact(TRANSACTION_getSambaStrings, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSambaStrings(userId, stringKey, packageName, locale);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bundle getPairingCode(int userId, String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    _data.writeString(packageName);
                    if (!this.mRemote.transact(TRANSACTION_getPairingCode, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPairingCode(userId, packageName);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bundle getPrivacyPolicy(int userId, String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    _data.writeString(packageName);
                    if (!this.mRemote.transact(TRANSACTION_getPrivacyPolicy, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPrivacyPolicy(userId, packageName);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bundle getTermsOfService(int userId, String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    _data.writeString(packageName);
                    if (!this.mRemote.transact(TRANSACTION_getTermsOfService, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTermsOfService(userId, packageName);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setAnalyticTrail(int userId, String packageName, String event, Bundle data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    _data.writeString(packageName);
                    _data.writeString(event);
                    // A null Bundle is sent as just the marker 0. A non-null Bundle is sent as 1
                    // followed by its contents with flags 0, because it is an argument, not a
                    // return value.
                    if (data == null) {
                        _data.writeInt(0);
                    } else {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    }
                    if (!this.mRemote.transact(TRANSACTION_setAnalyticTrail, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        // The fallback receives the caller's original Bundle object, not a copy
                        // read back from the Parcel.
                        return Stub.getDefaultImpl().setAnalyticTrail(userId, packageName, event, data);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int resetAdvertisingId(int userId, String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    _data.writeString(packageName);
                    if (!this.mRemote.transact(TRANSACTION_resetAdvertisingId, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().resetAdvertisingId(userId, packageName);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setLimitAdvertisingIdTracking(int userId, String packageName, boolean enableLimitAdTracking) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    _data.writeString(packageName);
                    _data.writeInt(enableLimitAdTracking ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setLimitAdvertisingIdTracking, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setLimitAdvertisingIdTracking(userId, packageName, enableLimitAdTracking);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bundle getLimitAdvertisingIdTracking(int userId, String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    _data.writeString(packageName);
                    if (!this.mRemote.transact(TRANSACTION_getLimitAdvertisingIdTracking, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getLimitAdvertisingIdTracking(userId, packageName);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bundle getSsmVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getSsmVersion, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSsmVersion();
                    }
                    _reply.readException();
                    return _reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bundle getOptInUiStrings(int userId, String locale) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    _data.writeString(locale);
                    // Sends a locale rather than a package name after userId. getSettingsUiStrings
                    // uses the same two-field layout under its own code.
                    if (!this.mRemote.transact(TRANSACTION_getOptInUiStrings, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getOptInUiStrings(userId, locale);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bundle getSettingsUiStrings(int userId, String locale) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    _data.writeString(locale);
                    if (!this.mRemote.transact(TRANSACTION_getSettingsUiStrings, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSettingsUiStrings(userId, locale);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int notifyDpnEvent(int userId, String packageName, String advertiserId, String moduleId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    _data.writeString(packageName);
                    _data.writeString(advertiserId);
                    _data.writeString(moduleId);
                    if (!this.mRemote.transact(TRANSACTION_notifyDpnEvent, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().notifyDpnEvent(userId, packageName, advertiserId, moduleId);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Returns null from every Bundle method and from asBinder, and 0 from every int method.
     * Passing an instance to setDefaultImpl makes calls whose transact returns false get these
     * empty results.
     */
    class Default implements SambaOemInterface {
        @Override
        public Bundle getOptInLayout(int userId, String optInType, String locale, String countryCode, String language) throws RemoteException {
            return null;
        }

        @Override
        public int setOptInType(int userId, String packageName, int trackingType, int userConsent, String optInType) throws RemoteException {
            return 0;
        }

        @Override
        public int setSambaSettingEnabled(int userId, String packageName, boolean enable, boolean enableWithStrings) throws RemoteException {
            return 0;
        }

        @Override
        public Bundle getSambaSettingEnabled(int userId, String packageName) throws RemoteException {
            return null;
        }

        @Override
        public Bundle getSambaStrings(int userId, String category, String optInType, String language) throws RemoteException {
            return null;
        }

        @Override
        public Bundle getPairingCode(int userId, String packageName) throws RemoteException {
            return null;
        }

        @Override
        public Bundle getPrivacyPolicy(int userId, String packageName) throws RemoteException {
            return null;
        }

        @Override
        public Bundle getTermsOfService(int userId, String packageName) throws RemoteException {
            return null;
        }

        @Override
        public int setAnalyticTrail(int userId, String packageName, String optInType, Bundle eventParams) throws RemoteException {
            return 0;
        }

        @Override
        public int resetAdvertisingId(int userId, String packageName) throws RemoteException {
            return 0;
        }

        @Override
        public int setLimitAdvertisingIdTracking(int userId, String packageName, boolean enableLimitAdTracking) throws RemoteException {
            return 0;
        }

        @Override
        public Bundle getLimitAdvertisingIdTracking(int userId, String packageName) throws RemoteException {
            return null;
        }

        @Override
        public Bundle getSsmVersion() throws RemoteException {
            return null;
        }

        @Override
        public Bundle getOptInUiStrings(int userId, String packageName) throws RemoteException {
            return null;
        }

        @Override
        public Bundle getSettingsUiStrings(int userId, String packageName) throws RemoteException {
            return null;
        }

        @Override
        public int notifyDpnEvent(int userId, String source, String advertisingId, String userActionData) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Each Bundle-returning operation may return null, because both Stub and Proxy carry a null
     * Bundle as a 0 marker.
     */
    Bundle getLimitAdvertisingIdTracking(int userId, String packageName) throws RemoteException;

    Bundle getOptInLayout(int userId, String locale, String country, String currLang, String alreadyAcceptedLang) throws RemoteException;

    Bundle getOptInUiStrings(int userId, String locale) throws RemoteException;

    Bundle getPairingCode(int userId, String packageName) throws RemoteException;

    Bundle getPrivacyPolicy(int userId, String packageName) throws RemoteException;

    Bundle getSambaSettingEnabled(int userId, String packageName) throws RemoteException;

    Bundle getSambaStrings(int userId, String stringKey, String packageName, String locale) throws RemoteException;

    Bundle getSettingsUiStrings(int userId, String locale) throws RemoteException;

    Bundle getSsmVersion() throws RemoteException;

    Bundle getTermsOfService(int userId, String packageName) throws RemoteException;

    int notifyDpnEvent(int userId, String packageName, String advertiserId, String moduleId) throws RemoteException;

    int resetAdvertisingId(int userId, String packageName) throws RemoteException;

    /**
     * data may be null; Proxy sends a null Bundle as the marker 0, and Stub turns that back into
     * null.
     */
    int setAnalyticTrail(int userId, String packageName, String event, Bundle data) throws RemoteException;

    int setLimitAdvertisingIdTracking(int userId, String packageName, boolean enableLimitAdTracking) throws RemoteException;

    int setOptInType(int userId, String packageName, int type, int hasUi, String lang) throws RemoteException;

    /**
     * Both booleans are sent as 1 or 0, in the order onOff and then enableLimitAdTracking.
     */
    int setSambaSettingEnabled(int userId, String packageName, boolean onOff, boolean enableLimitAdTracking) throws RemoteException;
}
