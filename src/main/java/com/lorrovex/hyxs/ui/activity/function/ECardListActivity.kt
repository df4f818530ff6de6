package com.lorrovex.hyxs.ui.activity.function

import androidx.appcompat.app.AppCompatActivity

/**
 * The card list ("管理校牌") that ECardSettingFragment starts for a result. The tree holds no such
 * screen; written from that caller, which names the class and calls none of its members.
 */
class ECardListActivity : AppCompatActivity()
