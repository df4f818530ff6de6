// Stand-in for StarrySky (com.github.EspoirX:StarrySky, not served): the entry point to the one player.
package com.lzx.starrysky;

import com.lzx.starrysky.control.PlayerControl;

public class StarrySky {
    private static final PlayerControl CONTROL = new PlayerControl();

    public static PlayerControl with() {
        return CONTROL;
    }
}
