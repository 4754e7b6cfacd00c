// Stand-in for com.thefinestartist.finestwebview.FinestWebView (not served): the Builder stores the options the app
// sets and show(url) opens the URL in FinestWebViewActivity, a plain WebView screen with the title as its label.
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Intent;

public class FinestWebView {

    public static class Builder {
        public final Activity activity;
        public Boolean rtl, showIconMenu, showSwipeRefreshLayout, showDivider, updateTitleFromHtml, showMenuShareVia,
                showMenuOpenWith, webViewSupportZoom, webViewBuiltInZoomControls, webViewDisplayZoomControls,
                webViewJavaScriptEnabled, webViewDomStorageEnabled, webViewLoadWithOverviewMode;
        public int theme, statusBarColor, toolbarColor, titleColor, urlColor, iconDefaultColor, progressBarColor,
                swipeRefreshColor, stringResCopiedToClipboard, menuSelector, menuTextGravity, dividerHeight;
        public float menuTextPaddingLeft;
        public String titleDefault;
        public int animationOpenEnter, animationOpenExit, animationCloseEnter, animationCloseExit;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder theme(int theme) { this.theme = theme; return this; }
        public Builder statusBarColor(int color) { statusBarColor = color; return this; }
        public Builder toolbarColor(int color) { toolbarColor = color; return this; }
        public Builder titleColor(int color) { titleColor = color; return this; }
        public Builder urlColor(int color) { urlColor = color; return this; }
        public Builder iconDefaultColor(int color) { iconDefaultColor = color; return this; }
        public Builder progressBarColor(int color) { progressBarColor = color; return this; }
        public Builder swipeRefreshColor(int color) { swipeRefreshColor = color; return this; }
        public Builder stringResCopiedToClipboard(int res) { stringResCopiedToClipboard = res; return this; }
        public Builder menuSelector(int res) { menuSelector = res; return this; }
        public Builder menuTextGravity(int gravity) { menuTextGravity = gravity; return this; }
        public Builder menuTextPaddingLeft(float padding) { menuTextPaddingLeft = padding; return this; }
        public Builder dividerHeight(int height) { dividerHeight = height; return this; }
        public Builder titleDefault(String title) { titleDefault = title; return this; }
        public Builder rtl(boolean value) { rtl = value; return this; }
        public Builder showIconMenu(boolean value) { showIconMenu = value; return this; }
        public Builder showSwipeRefreshLayout(boolean value) { showSwipeRefreshLayout = value; return this; }
        public Builder showDivider(boolean value) { showDivider = value; return this; }
        public Builder updateTitleFromHtml(boolean value) { updateTitleFromHtml = value; return this; }
        public Builder showMenuShareVia(boolean value) { showMenuShareVia = value; return this; }
        public Builder showMenuOpenWith(boolean value) { showMenuOpenWith = value; return this; }
        public Builder webViewSupportZoom(boolean value) { webViewSupportZoom = value; return this; }
        public Builder webViewBuiltInZoomControls(boolean value) { webViewBuiltInZoomControls = value; return this; }
        public Builder webViewDisplayZoomControls(boolean value) { webViewDisplayZoomControls = value; return this; }
        public Builder webViewJavaScriptEnabled(boolean value) { webViewJavaScriptEnabled = value; return this; }
        public Builder webViewDomStorageEnabled(boolean value) { webViewDomStorageEnabled = value; return this; }
        public Builder webViewLoadWithOverviewMode(boolean value) { webViewLoadWithOverviewMode = value; return this; }

        public Builder setCustomAnimations(int openEnter, int openExit, int closeEnter, int closeExit) {
            animationOpenEnter = openEnter;
            animationOpenExit = openExit;
            animationCloseEnter = closeEnter;
            animationCloseExit = closeExit;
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
