/*
 * One feed entry: a title, an image reference passed to Glide, and body text. Gson sets the
 * fields, since there are no setters.
 */
package com.solmeNix.share_guideApp.Utils.AppModels.feedmodels;

public class Data {
    private String title;
    private String image;
    private String text;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }
}
