package com.lorrovex.hyxs.helper
