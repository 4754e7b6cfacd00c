// Stand-in for com.thefinestartist.finestwebview.FinestWebView (not served): the Builder takes the options the app
// sets, and show(url) opens the URL in FinestWebViewActivity, a plain WebView screen with the title as its label,
// JavaScript as set and the opening animations; the other options are looks that the stand-in leaves out.
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Intent;

public class FinestWebView {

    public static class Builder {
        public final Activity activity;
        public Boolean webViewJavaScriptEnabled;
        public String titleDefault;
        public int animationOpenEnter, animationOpenExit;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Most option setters here just return the builder and ignore their argument, unlike
         * FinestWebView, whose Builder keeps each option for its screen; only the title,
         * JavaScript and the two opening animations reach show.
         */
        public Builder theme(int theme) { return this; }
        public Builder statusBarColor(int color) { return this; }
        public Builder toolbarColor(int color) { return this; }
        public Builder titleColor(int color) { return this; }
        public Builder urlColor(int color) { return this; }
        public Builder iconDefaultColor(int color) { return this; }
        public Builder progressBarColor(int color) { return this; }
        public Builder swipeRefreshColor(int color) { return this; }
        public Builder stringResCopiedToClipboard(int res) { return this; }
        public Builder menuSelector(int res) { return this; }
        public Builder menuTextGravity(int gravity) { return this; }
        public Builder menuTextPaddingLeft(float padding) { return this; }
        public Builder dividerHeight(int height) { return this; }
        public Builder titleDefault(String title) { titleDefault = title; return this; }
        public Builder rtl(boolean value) { return this; }
        public Builder showIconMenu(boolean value) { return this; }
        public Builder showSwipeRefreshLayout(boolean value) { return this; }
        public Builder showDivider(boolean value) { return this; }
        public Builder updateTitleFromHtml(boolean value) { return this; }
        public Builder showMenuShareVia(boolean value) { return this; }
        public Builder showMenuOpenWith(boolean value) { return this; }
        public Builder webViewSupportZoom(boolean value) { return this; }
        public Builder webViewBuiltInZoomControls(boolean value) { return this; }
        public Builder webViewDisplayZoomControls(boolean value) { return this; }
        public Builder webViewJavaScriptEnabled(boolean value) { webViewJavaScriptEnabled = value; return this; }
        public Builder webViewDomStorageEnabled(boolean value) { return this; }
        public Builder webViewLoadWithOverviewMode(boolean value) { return this; }

        public Builder setCustomAnimations(int openEnter, int openExit, int closeEnter, int closeExit) {
            animationOpenEnter = openEnter;
            animationOpenExit = openExit;
            return this;
        }

        public void show(String url) {
            Intent intent = new Intent(activity, FinestWebViewActivity.class)
                    .putExtra("url", url)
                    .putExtra("title", titleDefault)
                    .putExtra("javaScript", !Boolean.FALSE.equals(webViewJavaScriptEnabled));
            activity.startActivity(intent);
            activity.overridePendingTransition(animationOpenEnter, animationOpenExit);
        }
    }
}
