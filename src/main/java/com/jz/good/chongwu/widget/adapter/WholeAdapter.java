/*
 * Groups two nested types for a list footer. The first is a creator interface: onCreateView builds
 * the footer view under a parent, and onBindView fills an existing one. The second is a plain
 * record of the three footer texts. WholeAdapter itself holds no state or behaviour.
 */
package com.jz.good.chongwu.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Types for a list footer: the creator that makes and binds the footer view, and the texts the
 * load-more footer shows.
 */
public class WholeAdapter {

    public interface FooterCreator {
        View onCreateView(ViewGroup parent);

        void onBindView(View view);
    }

    /**
     * Texts shown while loading, at the end of the list and after a failed load.
     */
    public static class LoadMoreConfig {
        /**
         * The fields are public and can be changed. Their order of loading, end and fail matches
         * the constructor arguments of LoadMoreView.
         */
        public String loading;
        public String end;
        public String fail;

        public LoadMoreConfig(String loading, String end, String fail) {
            this.loading = loading;
            this.end = end;
            this.fail = fail;
        }
    }
}
