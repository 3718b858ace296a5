/*
 * Gson target for the feed JSON: the item list under the key data.
 */
package com.solmeNix.share_guideApp.Utils.AppModels.feedmodels;

import java.util.List;

public class FeedRoot {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }
}
