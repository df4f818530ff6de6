package com.lorrovex.hyxs.widget.oa
