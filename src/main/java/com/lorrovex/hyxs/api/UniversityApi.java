/*
 * Lists the University ApiRequest descriptors, most built once at class load and returned as
 * shared instances, with no RequestMethod passed to any of them. Descriptors numbered 0 to 12 use
 * lowercase keys and none takes a relkey, while those from 13 on mostly use capitalised keys led
 * by RelKey or UserKey. Several pairs carry identical key lists, so only the number separates
 * them.
 */
package com.lorrovex.hyxs.api;

/**
 * 高考志愿填报接口
 */
public final class UniversityApi {

    public final static UniversityApi INSTANCE = new UniversityApi();
    public final static int API_VERSION = 8;

    private final static ApiRequest universityQuery = new ApiRequest("University", 0, new String[]{"province", "type", "tag", "keyword", "index", "size"});
    /**
     * Same three keys as universityProvinceType; only 1 versus 11 differs.
     */
    private final static ApiRequest universityProvince = new ApiRequest("University", 1, new String[]{"key", "province", "type"});
    private final static ApiRequest universityKey = new ApiRequest("University", 2, new String[]{"key"});
    /**
     * Identical keys to universityBatchQuery; the two differ only by number, 3 versus 4.
     */
    private final static ApiRequest universityBatch = new ApiRequest("University", 3, new String[]{"key", "batch", "province", "type"});
    private final static ApiRequest universityBatchQuery = new ApiRequest("University", 4, new String[]{"key", "batch", "province", "type"});
    private final static ApiRequest universityDetail = new ApiRequest("University", 5, new String[]{"key"});
    /**
     * Same key, index and size list as universityKeyPage, numbered 6 rather than 10.
     */
    private final static ApiRequest universityPage = new ApiRequest("University", 6, new String[]{"key", "index", "size"});
    /**
     * Takes keyword alone, while universityQuery pairs it with filters plus index and size.
     */
    private final static ApiRequest universityKeyword = new ApiRequest("University", 7, new String[]{"keyword"});
    /**
     * Takes user together with score, province, type and rank; universityRank reuses these minus
     * user and adds index and size.
     */
    private final static ApiRequest universityScore = new ApiRequest("University", 8, new String[]{"user", "score", "province", "type", "rank"});
    private final static ApiRequest universityUser = new ApiRequest("University", 9, new String[]{"user"});
    private final static ApiRequest universityKeyPage = new ApiRequest("University", 10, new String[]{"key", "index", "size"});
    private final static ApiRequest universityProvinceType = new ApiRequest("University", 11, new String[]{"key", "province", "type"});
    private final static ApiRequest universityRank = new ApiRequest("University", 12, new String[]{"province", "type", "score", "rank", "index", "size"});
    /**
     * The widest descriptor here: Id, RelKey, Title, Year, Province and Type followed by nine
     * subject keys, from Language to Biology.
     */
    private final static ApiRequest universityInfo = new ApiRequest("University", 13, new String[]{"Id", "RelKey", "Title", "Year", "Province", "Type", "Language", "Mathematics", "English", "Physics", "Chemistry", "Politics", "History", "Geography", "Biology"});
    /**
     * Takes RelKey alone, as does universityRelKeyOnly at number 21.
     */
    private final static ApiRequest universityRelKey = new ApiRequest("University", 14, new String[]{"RelKey"});
    /**
     * universityAchievementPage uses these four keys plus Index and Size under number 16.
     */
    private final static ApiRequest universityAchievement = new ApiRequest("University", 17, new String[]{"RelKey", "UserKey", "Type", "AchievementKey"});
    /**
     * Same RelKey and UserKey pair as universityFavorite, numbered 18 versus 19.
     */
    private final static ApiRequest universityUserKey = new ApiRequest("University", 18, new String[]{"RelKey", "UserKey"});
    private final static ApiRequest universityFavorite = new ApiRequest("University", 19, new String[]{"RelKey", "UserKey"});
    private final static ApiRequest universityAchievementKey = new ApiRequest("University", 20, new String[]{"RelKey", "achievementKey"});
    private final static ApiRequest universityRelKeyOnly = new ApiRequest("University", 21, new String[]{"RelKey"});
    private final static ApiRequest universitySpecialities = new ApiRequest("University", 23, new String[]{"RelKey", "UserKey", "ProvinceList", "SpecialitiesRelation", "UnSpecialitiesRelation", "UnvCate", "SpeCate"});
    /**
     * Takes only UserKey with no RelKey, like universityUserReset at 25.
     */
    private final static ApiRequest universityUserRemove = new ApiRequest("University", 24, new String[]{"UserKey"});
    private final static ApiRequest universityUserReset = new ApiRequest("University", 25, new String[]{"UserKey"});

    /**
     * Private so INSTANCE remains the only object of this class.
     */
    private UniversityApi(){
    }

    public static ApiRequest getUniversityInfo() {
        return universityInfo;
    }

    public static ApiRequest getUniversityAchievementKey() { return universityAchievementKey; }

    public static ApiRequest getUniversityBatch() {
        return universityBatch;
    }

    public static ApiRequest getUniversityAchievement() {
        return universityAchievement;
    }

    public static ApiRequest getUniversityRelKey() {
        return universityRelKey;
    }

    public static ApiRequest getUniversityDetail() { return universityDetail; }

    public static ApiRequest getUniversityPage() { return universityPage; }

    public static ApiRequest getUniversityFavorite() { return universityFavorite; }

    public static ApiRequest getUniversityUserKey() { return universityUserKey; }

    public static ApiRequest getUniversityBatchQuery() { return universityBatchQuery; }

    /**
     * Unlike the other getters here it builds a new ApiRequest on each call, so callers never
     * share this one.
     */
    public static ApiRequest getUniversityAchievementPage() { return new ApiRequest("University", 16, new String[]{"RelKey", "UserKey", "Type", "AchievementKey", "Index", "Size"}); }

    public static ApiRequest getUniversityRelKeyOnly() { return universityRelKeyOnly; }

    public static ApiRequest getUniversityProvinceType() { return universityProvinceType; }

    public static ApiRequest getUniversityKeyPage() { return universityKeyPage; }

    public static ApiRequest getUniversityQuery() { return universityQuery; }

    public static ApiRequest getUniversityProvince() { return universityProvince; }

    public static ApiRequest getUniversityKey() { return universityKey; }

    public static ApiRequest getUniversityUser() { return universityUser; }

    public static ApiRequest getUniversityUserRemove() { return universityUserRemove; }

    public static ApiRequest getUniversitySpecialities() { return universitySpecialities; }

    public static ApiRequest getUniversityScore() { return universityScore; }

    public static ApiRequest getUniversityUserReset() { return universityUserReset; }

    public static ApiRequest getUniversityKeyword() {
        return universityKeyword;
    }

}
