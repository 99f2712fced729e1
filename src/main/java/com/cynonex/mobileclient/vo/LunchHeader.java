package com.cynonex.mobileclient.vo;

/**
 * Snake_case field names in DataEntity must match the JSON keys, since nothing annotates them.
 */
public class LunchHeader {

    private static final String TAG = LunchHeader.class.getSimpleName();
    /**
     * code : 200
     * success : true
     * desc : null
     * data : {"access_token":"<ACCESS_TOKEN>","token_type":"bearer","refresh_token":"<REFRESH_TOKEN>","expires_in":43199,"scope":"all"}
     */

    public int code;
    public boolean success;
    public String desc;
    public DataEntity data;

    public static class DataEntity {
        /**
         * access_token : <ACCESS_TOKEN>
         * token_type : bearer
         * refresh_token : <REFRESH_TOKEN>
         * expires_in : 43199
         * scope : all
         */

        public String access_token;
        public String token_type;
        public String refresh_token;
        /**
         * In the sample, 43199 seconds is one second short of 12 hours.
         */
        public int expires_in;
        public String scope;
    }
}
