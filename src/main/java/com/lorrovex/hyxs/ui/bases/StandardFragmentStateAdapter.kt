package com.lorrovex.hyxs.ui.bases

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Wraps the given fragments in an adapter hosted by this activity.
 */
fun FragmentActivity.createFragmentAdapter(fragments: List<Fragment>) = StandardFragmentStateAdapter(this, fragments)
