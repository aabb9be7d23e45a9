package com.britetro.mobaravip.data.model;

/**
 * One entry of the language picker: its name in that language, its flag and its language code.
 */
public class Language {
    /**
     * The fields are final and set only by the constructor, so an entry never changes once made.
     */
    public final String name;
    public final String flag;
    public final String code;

    public Language(String name, String flag, String code) {
        this.name = name;
        this.flag = flag;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getFlag() {
        return flag;
    }

    public String getCode() {
        return code;
    }
}
