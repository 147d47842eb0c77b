/*
 * Converts one options-API section response into a serializable, display-ready tree. The
 * DataSection constructor copies the section's own identity and text fields, then builds one flat
 * list in which each direct option becomes a DataOption and each direct child section also becomes
 * a DataOption carrying its own options one level down as children. DataOption records how each
 * entry is shown: boolean questions and every child section as a switch, anything else as none.
 * Integer.MIN_VALUE in the id fields marks an id that does not apply to that kind of entry.
 */
package com.obratia.core.data;

import com.obratia.networking.requests.v7.GetOptionsRequestV7;

import java.io.Serializable;
import java.util.ArrayList;

public class DataSection implements Serializable{

    private static final long serialVersionUID = 7770894042461497133L;

    private int mId;
    private String mName;
    private int mParentSectionId;

    /**
     * Options come first, in response order, followed by child sections; getDataOptions hands out
     * this list itself, so changes made by callers show up here.
     */
    ArrayList<DataOption> mDataOptions;
    String mDescription ="";
    String mReadMoreTitleOne="";
    String mReadMoreTitleTwo="";
    String mReadMoreOne="";
    String mReadMoreTwo="";
    String mAgree="";



    public DataSection(GetOptionsRequestV7.Response.Section datasection)
    {
        mId = datasection.getId();
        mName = datasection.getName();
        mParentSectionId = datasection.getParentSectionId();

        mDataOptions = new ArrayList<>();
        // getOptions and getChildSections must return non-null collections; an empty one just adds
        // nothing.
        for (GetOptionsRequestV7.Response.Option dataoption : datasection.getOptions()) {
            mDataOptions.add(new DataOption(dataoption));
        }

        for (GetOptionsRequestV7.Response.Section datasectionandsection : datasection.getChildSections()) {
            // Child sections are listed alongside the options
            mDataOptions.add(new DataOption(datasectionandsection));
        }

        // The empty-string defaults above are replaced by whatever the response returns, including
        // null.
        mDescription = datasection.getDescription();
        mReadMoreTitleOne = datasection.getReadMoreTitleOne();
        mReadMoreTitleTwo = datasection.getReadMoreTitleTwo();
        mReadMoreOne = datasection.getReadMoreOne();
        mReadMoreTwo = datasection.getReadMoreTwo();
        mAgree = datasection.getAgree();


    }


    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getParentSectionId() {
        return mParentSectionId;
    }


    public ArrayList<DataOption> getDataOptions(){return mDataOptions;}

    public static class DataOption implements Serializable {

        private static final long serialVersionUID = 1810235452360953663L;

        private static final String QUESTION_TYPE_BOOLEAN = "boolean";

        public enum DataOptionType
        {
            SWITCH,
            NONE
        }


        /**
         * Integer.MIN_VALUE means not set: an option entry keeps mSectionId and mParentSectionId
         * at it, and a section entry keeps mOptionId at it, so callers can tell the two kinds
         * apart.
         */
        int mOptionId = Integer.MIN_VALUE;
        int mSectionId = Integer.MIN_VALUE;
        int mParentSectionId = Integer.MIN_VALUE;

        //Returned from the API
        String mName="";
        String mTitle="";
        String mDescription="";
        String mReadMoreTitle="";
        String mReadMoreOne="";

        //Display type (how we show the option in the app)
        private DataOptionType mDataOptionType;

        //A section can have many options.
        ArrayList<DataOption> mChildOptions = new ArrayList<>();

        public DataOption(GetOptionsRequestV7.Response.Option option)
        {
            // A null option leaves every default in place, including a null display type.
            if(option!=null)
            {
                    mOptionId = option.getOptionId();
                    mName = option.getName();
                    mTitle = option.getTitle();
                    mDescription = option.getDescription();
                    mReadMoreTitle = option.getReadMoreTitle();
                    mReadMoreOne = option.getReadMoreOne();

                    // Matching lowercases first, so "Boolean" or "BOOLEAN" also become SWITCH; any
                    // other value, such as "text", becomes NONE.
                    switch (option.getQuestionType().toLowerCase()) {
                        case QUESTION_TYPE_BOOLEAN:
                            mDataOptionType = DataOptionType.SWITCH;
                            break;
                        default:
                            mDataOptionType = DataOptionType.NONE;
                            break;

                    }

            }
        }

        public DataOption(GetOptionsRequestV7.Response.Section section)
        {
            if(section!=null)
            {
                // Set explicitly so a section entry always reads as having no option id.
                mOptionId = Integer.MIN_VALUE;
                mSectionId = section.getId();
                mParentSectionId = section.getParentSectionId();
                mName = section.getName();


                // Only the section's own options are nested; its child sections are not walked, so
                // the tree stops one level below this entry.
                for (GetOptionsRequestV7.Response.Option opt : section.getOptions()) {
                    mChildOptions.add(new DataOption(opt));
                }

                mTitle = section.getTitle();
                mDescription = section.getDescription();



                // Every section entry is shown as a switch, whatever the question types of its
                // options.
                mDataOptionType = DataOptionType.SWITCH;


            }
        }


        public int getOptionId() {
            return mOptionId;
        }

        public int getSectionId() {
            return mSectionId;
        }

        public int getParentSectionId() {
            return mParentSectionId;
        }

        public String getName() {
            return mName;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getDescription() {
            return mDescription;
        }

        public String getReadMoreTitle() {
            return mReadMoreTitle;
        }

        public String getReadMoreOne() {
            return mReadMoreOne;
        }

        public DataOptionType getDataOptionType() {
            return mDataOptionType;
        }

        public ArrayList<DataOption> getChildOptions()
        {
            return mChildOptions;
        }

    }

    public String getDescription() {
        return mDescription;
    }

    public String getReadMoreTitleOne() {
        return mReadMoreTitleOne;
    }

    public String getReadMoreTitleTwo() {
        return mReadMoreTitleTwo;
    }

    public String getReadMoreOne() {
        return mReadMoreOne;
    }

    public String getReadMoreTwo() {
        return mReadMoreTwo;
    }

    public String getAgree() {
        return mAgree;
    }

}
