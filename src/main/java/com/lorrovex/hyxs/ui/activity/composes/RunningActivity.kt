/*
 * Hosts a Compose screen: after ManagedActivity's onCreate runs, the whole content is set to
 * RunningContent, with no layout or view binding.
 */
package com.lorrovex.hyxs.ui.activity.composes

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.internal.StabilityInferred

import app.map.compose.RunningContent
import app.ui.ManagedActivity

@StabilityInferred(parameters = 1)
class RunningActivity : ManagedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { RunningContent() }
    }
}
