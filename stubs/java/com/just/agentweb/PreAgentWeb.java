package com.just.agentweb;

/**
 * Stand-in for the AgentWeb library's PreAgentWeb (not served): ready() places the WebView,
 * go(url) loads the url.
 */
public class PreAgentWeb {
    private final AgentWeb mAgentWeb;
    private boolean mIsReady;

    PreAgentWeb(AgentWeb agentWeb) {
        this.mAgentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        if (!mIsReady) {
            mAgentWeb.ready();
            mIsReady = true;
        }
        return this;
    }

    public AgentWeb go(String url) {
        ready();
        mAgentWeb.mUrlLoader.loadUrl(url);
        return mAgentWeb;
    }
}
