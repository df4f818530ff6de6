/*
 * Declares six fixed ApiRequest descriptors under the HomeWork name, four with no method given and
 * two passed RequestMethod.PUT; each getter returns its single shared instance, so every caller of
 * one getter gets the same object.
 */
package com.lorrovex.hyxs.api;

public final class HomeWorkApi {

    public final static HomeWorkApi INSTANCE = new HomeWorkApi();

    public final static int API_VERSION = 8;

    private final static ApiRequest homeWorkSearch = new ApiRequest("HomeWork", 1, new String[]{"relkey", "keyword", "type", "index", "size"});
    private final static ApiRequest homeWorkStudent = new ApiRequest("HomeWork", 3, new String[]{"relkey", "key", "student"});
    private final static ApiRequest homeWorkSubmit = new ApiRequest("HomeWork", 0, new String[]{"relkey", "key", "student", "text"}, RequestMethod.PUT);
    /**
     * Shares the name and number 1 with homeWorkSearch; only the PUT method and the key list tell
     * the two apart.
     */
    private final static ApiRequest homeWorkAnswer = new ApiRequest("HomeWork", 1, new String[]{"relkey", "answer", "type", "content", "length", "iscorrect", "level"}, RequestMethod.PUT);
    private final static ApiRequest homeWorkAnswerQuery = new ApiRequest("HomeWork", 4, new String[]{"relkey", "answer"});
    private final static ApiRequest homeWorkKeyQuery = new ApiRequest("HomeWork", 5, new String[]{"relkey", "key"});

    /**
     * Private so INSTANCE stays the only object of this class.
     */
    private HomeWorkApi(){
    }

    public static ApiRequest getHomeWorkStudent() {
        return homeWorkStudent;
    }

    public static ApiRequest getHomeWorkSearch() {
        return homeWorkSearch;
    }

    public static ApiRequest getHomeWorkAnswerQuery() {
        return homeWorkAnswerQuery;
    }

    public static ApiRequest getHomeWorkAnswer() {
        return homeWorkAnswer;
    }

    public static ApiRequest getHomeWorkSubmit() {
        return homeWorkSubmit;
    }

    public static ApiRequest getHomeWorkKeyQuery() {
        return homeWorkKeyQuery;
    }
}
