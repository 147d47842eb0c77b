/*
 * Keeps an expiration type, a header and a formatted expiration date for data binding. The date
 * can be set as a ready string, as epoch milliseconds, or from a list of subscriptions, where the
 * latest end date is used.
 */
package com.obratia.bravialounge.viewmodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obratia.bravialounge.Utility.ExpirationType;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.networking.data.v7.SubscriptionV7;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

@Deprecated
public class ExpirationViewModel extends BaseObservable {

    private ExpirationType mExpirationType;
    private String mExpirationDate = null;
    private String mExpirationHeader = null;

    /**
     * Sends no notification. Set the type before calling setExpirationDate(Long), because that
     * overload checks it.
     */
    public void setExpirationType(ExpirationType type) {
        mExpirationType = type;
    }

    @Bindable
    public ExpirationType getExpirationType() {
        return mExpirationType;
    }

    public void setExpirationDate(String date) {
        mExpirationDate = date;
        notifyChange();
    }

    /**
     * Formats the instant as yyyy/MM/dd. Only the CREDIT type stores it, with the localized
     * "expire on" prefix; for other types the stored date and bound views stay unchanged.
     */
    public void setExpirationDate(Long date) {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTimeInMillis(date);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        formatter.setCalendar(cal);
        String dateString = formatter.format(cal.getTime());
        if (getExpirationType() == ExpirationType.CREDIT) {
            mExpirationDate = StringManager.getString(StringManager.ID.settings_credit_expire_on) + " " + dateString;
            notifyChange();
        }
    }

    /**
     * Parses each end date as yyyy-MM-dd'T'HH:mm:ss in the US locale and keeps the latest one.
     * Dates that fail to parse are skipped. If the list is empty or no date parses, nothing is
     * stored or notified.
     */
    public void setExpirationDate(ArrayList<SubscriptionV7> subscriptions) {
        Date latestEndDate = null;
        for (SubscriptionV7 subscription : subscriptions) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                Date tempDate = dateFormat.parse(subscription.getEndDate());
                if (latestEndDate == null || tempDate.after(latestEndDate)) {
                    latestEndDate = tempDate;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (latestEndDate != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            mExpirationDate = formatter.format(latestEndDate);
            notifyChange();
        }
    }

    @Bindable
    public String getExpirationDate() {
        return mExpirationDate;
    }

    @Bindable
    public String getExpirationHeader() {
        return mExpirationHeader;
    }

    public void setExpirationHeader(String header) {
        mExpirationHeader = header;
        notifyChange();
    }
}
