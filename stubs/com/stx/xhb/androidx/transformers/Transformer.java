// Stand-in for XBanner (com.github.xiaohaibin:XBanner, not served): the page-change effects a banner can use.
package com.stx.xhb.androidx.transformers;

public enum Transformer {
    Default,
    Accordion
}
