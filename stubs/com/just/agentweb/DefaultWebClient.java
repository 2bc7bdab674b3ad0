// Stand-in for AgentWeb, which no registry serves: how links to other apps are opened.
package com.just.agentweb;

public final class DefaultWebClient {
    /**
     * AgentWeb also has ASK, which asks before opening another app.
     */
    public enum OpenOtherPageWays { DERECT, DISALLOW }
}
