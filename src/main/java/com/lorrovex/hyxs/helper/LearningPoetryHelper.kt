/*
 * Holds twenty fixed study verses and returns one at random each time randomPoetry is read. The
 * constants feed a single array, and the getter indexes that array with a scaled random number. If
 * indexing throws, the getter falls back to one fixed entry.
 */
package com.lorrovex.hyxs.helper

/** 学习诗句帮助类 */
object LearningPoetryHelper {

    private const val POETRY_1 = "志士惜日短。愁人知夜长 - 傅玄《杂诗》"
    private const val POETRY_2 = "纸上得来终觉浅，绝知此事要躬行 - 《冬夜读书》"
    private const val POETRY_3 = "学非探其花，要自拔其根 - 杜牧《留诲曹师等诗》"
    private const val POETRY_4 = "问渠那得清如许为有源头活水来 - 朱熹《观书有感》"
    private const val POETRY_5 = "书中有女颜如玉，书中自有黄金屋 - 《劝学诗》"
    private const val POETRY_6 = "书山有路勤为径，学海无涯苦作舟 - 《古今贤文》"
    private const val POETRY_7 = "书当快意读易尽，客有可人期不来 - 《绝句》"
    private const val POETRY_8 = "十年磨一剑，霜刃未曾试 - 贾岛《剑客》"
    private const val POETRY_9 = "少壮不努力，老大徒伤悲 - 乐府诗集《长歌行》"
    private const val POETRY_10 = "少小多才学，平生志气高 - 别人怀宝剑，我有笔如刀 - 《神童诗》"
    private const val POETRY_11 = "少年辛苦终身事，莫向光阴惰寸功 - 杜荀鹤《题弟侄书堂》"
    private const val POETRY_12 = "黑发不知勤学早，白首方悔读书迟 - 唐颜真卿《劝学》"
    private const val POETRY_13 = "青春须早为，岂能长少年 - 孟郊《劝学》"
    private const val POETRY_14 = "奇文共欣赏，疑义相与析 - 《移居二首·其一》"
    private const val POETRY_15 = "路漫漫其修远兮，吾将上下而求索 - 《离骚》"
    private const val POETRY_16 = "尽信书，则不如无书 - 《孟子·尽心下》"
    private const val POETRY_17 = "古人学问无遗力，少壮工夫老始成 - 陆游《冬夜读书示子聿》"
    private const val POETRY_18 = "非淡泊无以明志，非宁静无以致远 - 《淮南子》"
    private const val POETRY_19 = "读书切戒在慌忙，涵咏工夫兴味长 - 陆九渊《读书》"
    private const val POETRY_20 = "朝为田舍郎，暮登天子堂。将相本无种，男儿当自强 - 《神童诗》"

    /**
     * The order here sets each verse's index, from POETRY_1 at 0 to POETRY_20 at 19, which is the
     * range the getter below can pick from.
     */
    private val POETRY_ARRAY: Array<String> = arrayOf(
        POETRY_1,
        POETRY_2,
        POETRY_3,
        POETRY_4,
        POETRY_5,
        POETRY_6,
        POETRY_7,
        POETRY_8,
        POETRY_9,
        POETRY_10,
        POETRY_11,
        POETRY_12,
        POETRY_13,
        POETRY_14,
        POETRY_15,
        POETRY_16,
        POETRY_17,
        POETRY_18,
        POETRY_19,
        POETRY_20
    )

    /** 随机诗句 */
    @JvmStatic
    val randomPoetry: String
        get() {
            return try {
                // Math.random() is in [0, 1), so multiplying by the size 20 gives [0, 20) and
                // truncation yields 0..19. For example, 0.537 * 20 = 10.74 becomes 10, which
                // returns POETRY_11. Each read picks afresh, so two reads may differ.
                POETRY_ARRAY[(Math.random() * POETRY_ARRAY.size).toInt()]
            } catch (e : Exception) {
                // The fallback is always the sixth verse, so the getter never returns null or
                // throws.
                POETRY_6
            }
        }

}
