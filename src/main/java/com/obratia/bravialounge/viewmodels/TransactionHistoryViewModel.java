/*
 * Formats one row of a transaction history: a title plus a localized description built from a type
 * word, date, price and currency. setSource must be called before setCurrency and setPrice,
 * because both read mSource when they run. setStatus and setTransactionType are read only later,
 * in getDescription. Only setTitle and setDate call notifyChange.
 */
package com.obratia.bravialounge.viewmodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obratia.bravialounge.managers.StringManager;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TransactionHistoryViewModel extends BaseObservable {

    private String mTitle, mDate, mPrice, mCurrency, mLanguage;
    private int mSource, mStatus, mTransactionType;

    public void setTitle(String title) {
        mTitle = title;
        notifyChange();
    }

    @Bindable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Parses the incoming timestamp and reformats it as year/month/day. If parsing fails, the raw
     * string is kept as it is.
     */
    public void setDate(String date) {
        try {
            Date convertedDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss", Locale.US).parse(date);
            mDate = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(convertedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            mDate = date;
        }
        notifyChange();
    }

    @Bindable
    public String getDescription(){
        return StringManager.formatString(StringManager.ID.transaction_description, getTransactionType(getSource()), mDate, mPrice, mCurrency);
    }

    public void setSource(int source) {
        mSource = source;
    }

    public int getSource() {
        return mSource;
    }

    public void setTransactionType(int transactionType) {
        mTransactionType = transactionType;
    }

    /**
     * A status of 4 always gives the refunded word. Otherwise a source of 1 gives redeemed, a
     * transaction type of 1 gives purchased, and anything else gives rented.
     */
    public String getTransactionType(int source) {
        if (mStatus == 4) {
            return StringManager.getString(StringManager.ID.transaction_type_refunded);
        } else {
            if (source == 1) {
                return StringManager.getString(StringManager.ID.transaction_redeemed);
            } else if (mTransactionType == 1) {
                return StringManager.getString(StringManager.ID.transaction_purchased);
            } else {
                return StringManager.getString(StringManager.ID.transaction_rented);
            }
        }
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    @Bindable
    public String getLanguage() {
        if (mLanguage != null) {
            return mLanguage;
        } else {
            return StringManager.getString(StringManager.ID.language_selection_selected);
        }
    }

    /**
     * A null currency becomes "". A source of 1, or the text "N/A" in any letter case, shows the
     * credits label instead of the currency code.
     */
    public void setCurrency(String currency) {
        if (currency != null) {
            if (mSource == 1 ||
                    currency.equalsIgnoreCase("N/A")) {
                mCurrency = StringManager.getString(StringManager.ID.transaction_currency_credits);
            } else {
                mCurrency = currency;
            }
        } else {
            mCurrency = "";
        }
    }

    /**
     * A source of 2 keeps two decimals, for example 4.5 becomes "4.50". Any other source cuts the
     * price to a whole number, for example 4.99 becomes "4".
     */
    public void setPrice(double price) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (mSource == 2) {
            mPrice = decimalFormat.format(price);
        } else {
            mPrice = "" + (int) price;
        }
    }

    public void setStatus(int status) {
        mStatus = status;
    }
}
