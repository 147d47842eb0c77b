package com.obratia.core_ui.managers;

/**
 * Getters return fixed values and setters store nothing, so a value set is never read back.
 */
public class CachePreferenceManager {
    //this is placeholder for someone to implement their caching of preferences in a way that works best with them

    public CachePreferenceManager() {
    }

    /**
     * Always 1.0f, whatever the key.
     */
    public float getFloatPreference(String key){
        return 1.0f;
    }

    public boolean getBooleanPreference(String key){
        return false;
    }

    public String getStringPreference(String key){
        return "";
    }

    /**
     * Always 0, never null, despite the boxed Integer return type.
     */
    public Integer getIntegerPreference(String key){
        return 0;
    }

    public void setPreference(String key, int value){
        //should store preference by key
    }
    public void setPreference(String key, String value){
        //should store preference by key
    }
    public void setPreference(String key, boolean value){
        //should store preference by key
    }
}
