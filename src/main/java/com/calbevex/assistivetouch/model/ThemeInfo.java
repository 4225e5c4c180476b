package com.calbevex.assistivetouch.model;

import java.io.Serializable;

/**
 * One theme of the theme shop, as the server's theme list describes it. It travels in Intent
 * extras and is saved with ObjectOutputStream, hence Serializable.
 *
 * The theme is keyed by its package name, which the screens read as packageName, id, themeId or
 * fileName (the downloaded zip is named after it); likewise name/themeName, versionCode/version,
 * coverUrl/backgroundUrl and authorHome/url hold one value each.
 */
public final class ThemeInfo implements Serializable {

    /**
     * Fixed so that saved ThemeInfo objects still read back after compatible changes; changing it
     * makes earlier saved themes fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public final String packageName;
    public final String id;
    public final String themeId;
    public final String fileName;
    public final String name;
    public final String themeName;
    public final int versionCode;
    public final int version;
    public final String iconUrl;
    public final String downloadUrl;
    public final String coverUrl;
    public final String backgroundUrl;
    /** Picture of the theme's panel. */
    public final String panelUrl;
    /** Corner badge image; "" when the theme has none. */
    public final String superscriptUrl;
    /** Comma-separated versions that have a patch zip under baseUrl + "diff/". */
    public final String diffVersions;
    public final String baseUrl;
    public final String downloadCount;
    /** Price in coins; 0 for a free theme. */
    public final int price;
    /**
     * Holds the server's author field.
     */
    public final String authorNamePen;
    /**
     * Holds the server's auhome field, the same value as url.
     */
    public final String authorNameChn;
    public final String url;
    /**
     * Holds the server's official field; officialHome is not kept.
     */
    public final String authorNameEn;
    /**
     * 1 free and not installed, 2 paid and not installed, 3 installed, 4 installed but older,
     * 5 applied, 6 downloading, 7 downloaded.
     */
    public int status;

    /**
     * The arguments follow the server's fields: id, package_name, version_code, name, content,
     * icon, zip, cover, weight, star, coin, discount, angle, diff, baseurl, download, author,
     * auhome, official, offihome and the panel picture. Nothing reads the server id, content,
     * weight, star, discount or offihome.
     */
    public ThemeInfo(int serverId, String packageName, int versionCode, String name, String content,
                     String iconUrl, String downloadUrl, String coverUrl, int weight, int star, int coin,
                     int discount, String superscriptUrl, String diffVersions, String baseUrl,
                     String downloadCount, String author, String authorHome, String official,
                     String officialHome, String panelUrl) {
        // Every alias gets the same argument, so the aliases can never differ from one another.
        this.packageName = packageName;
        this.id = packageName;
        this.themeId = packageName;
        this.fileName = packageName;
        this.name = name;
        this.themeName = name;
        this.versionCode = versionCode;
        this.version = versionCode;
        this.iconUrl = iconUrl;
        this.downloadUrl = downloadUrl;
        this.coverUrl = coverUrl;
        this.backgroundUrl = coverUrl;
        this.panelUrl = panelUrl;
        // The coin field is taken as it is; discount plays no part in the price.
        this.price = coin;
        this.superscriptUrl = superscriptUrl;
        this.diffVersions = diffVersions;
        this.baseUrl = baseUrl;
        this.downloadCount = downloadCount;
        this.authorNamePen = author;
        this.authorNameChn = authorHome;
        this.url = authorHome;
        this.authorNameEn = official;
    }

    public String getName() {
        return name;
    }

    /**
     * Same value as getName.
     */
    public String getDisplayName() {
        return name;
    }
}
