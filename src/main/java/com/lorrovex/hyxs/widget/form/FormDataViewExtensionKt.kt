package com.lorrovex.hyxs.widget.form
