/*
 * Holds four string fields, created empty and filled by setters or set at once by the
 * four-argument constructor. Values are stored as given.
 */
package com.alrarix.merchant.data.module;

public class Version {

    /**
     * androidnumber is text, so any numeric comparison needs parsing first, since string
     * comparison puts "10" before "9".
     */
    private String androidnumber;
    private String androidname;
    private String androidintro;
    private String androidurl;

    public Version() {
    }

    /**
     * Arguments are taken in field order, all four as Strings.
     */
    public Version(String androidnumber, String androidname, String androidintro, String androidurl) {
        this.androidnumber = androidnumber;
        this.androidname = androidname;
        this.androidintro = androidintro;
        this.androidurl = androidurl;
    }

    public String getAndroidnumber() {
        return androidnumber;
    }

    public void setAndroidnumber(String androidnumber) {
        this.androidnumber = androidnumber;
    }

    public String getAndroidname() {
        return androidname;
    }

    public void setAndroidname(String androidname) {
        this.androidname = androidname;
    }

    public String getAndroidintro() {
        return androidintro;
    }

    public void setAndroidintro(String androidintro) {
        this.androidintro = androidintro;
    }

    public String getAndroidurl() {
        return androidurl;
    }

    public void setAndroidurl(String androidurl) {
        this.androidurl = androidurl;
    }
}
