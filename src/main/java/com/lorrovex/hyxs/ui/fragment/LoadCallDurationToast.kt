package com.lorrovex.hyxs.ui.fragment
