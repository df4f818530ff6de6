/*
 * Serves one of twenty fixed study quotations at random through static access; the INSTANCE
 * singleton and private constructor add no behavior.
 */
package com.lorrovex.hyxs.helper;

public final class QuoteProvider {
    public static final QuoteProvider INSTANCE = new QuoteProvider();

    private static final String[] quotes = {
            "志士惜日短。愁人知夜长 - 傅玄《杂诗》",
            "纸上得来终觉浅，绝知此事要躬行 - 《冬夜读书》",
            "学非探其花，要自拔其根 - 杜牧《留诲曹师等诗》",
            "问渠那得清如许为有源头活水来 - 朱熹《观书有感》",
            "书中有女颜如玉，书中自有黄金屋 - 《劝学诗》",
            "书山有路勤为径，学海无涯苦作舟 - 《古今贤文》",
            "书当快意读易尽，客有可人期不来 - 《绝句》",
            "十年磨一剑，霜刃未曾试 - 贾岛《剑客》",
            "少壮不努力，老大徒伤悲 - 乐府诗集《长歌行》",
            "少小多才学，平生志气高 - 别人怀宝剑，我有笔如刀 - 《神童诗》",
            "少年辛苦终身事，莫向光阴惰寸功 - 杜荀鹤《题弟侄书堂》",
            "黑发不知勤学早，白首方悔读书迟 - 唐颜真卿《劝学》",
            "青春须早为，岂能长少年 - 孟郊《劝学》",
            "奇文共欣赏，疑义相与析 - 《移居二首·其一》",
            "路漫漫其修远兮，吾将上下而求索 - 《离骚》",
            "尽信书，则不如无书 - 《孟子·尽心下》",
            "古人学问无遗力，少壮工夫老始成 - 陆游《冬夜读书示子聿》",
            "非淡泊无以明志，非宁静无以致远 - 《淮南子》",
            "读书切戒在慌忙，涵咏工夫兴味长 - 陆九渊《读书》",
            "朝为田舍郎，暮登天子堂。将相本无种，男儿当自强 - 《神童诗》",
    };

    public static final int SAMPLE_SIZE = 8;

    private QuoteProvider() {}

    public static final String randomQuote() {
        try {
            // Math.random() lies in [0, 1), so the index runs from 0 to 19 and stays in range. The
            // catch returns the same text as the sixth entry.
            return quotes[(int) (Math.random() * quotes.length)];
        } catch (Exception ex) {
            return "书山有路勤为径，学海无涯苦作舟 - 《古今贤文》";
        }
    }

}
