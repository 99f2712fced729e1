/*
 * A code and desc string pair with a list of Entity records, each describing one relation. Both
 * levels override toString to print every field, so a whole list reads in one log line.
 */
package com.cynonex.mobileclient.vo;

import java.util.List;

public class LoverList {
    public String code;
    public String desc;
    /**
     * data may be null; toString then prints the word null rather than failing, since string
     * concatenation accepts null.
     */
    public List<Entity> data;

    @Override
    public String toString() {
        return "LoverList{" +
                "code='" + code + '\''+
                ", desc='" + desc + '\'' +
                ", data=" + data +
                '}';
    }

    public static class Entity {
        /**
         * nickname : 昵称
         * id : 1
         * userId : 宝宝ID
         * relateId : 情侣I
         * relateStatus : 0
         * relateType : 情侣关系0：未确认，1：已确认
         * magicCode : 6位数字
         * createTime : 创建时间
         */

        public String nickname;
        public String id;
        public String userId;
        public String relateId;
        public String relateStatus;
        public String relateType;
        /**
         * magicCode is the only numeric field, so toString prints it without quotes.
         */
        public long magicCode;
        public String createTime;

        @Override
        public String toString() {
            return "Entity{" +
                    "nickname='" + nickname + '\'' +
                    ", id='" + id + '\'' +
                    ", userId='" + userId + '\'' +
                    ", relateId='" + relateId + '\'' +
                    ", relateStatus='" + relateStatus + '\'' +
                    ", relateType='" + relateType + '\'' +
                    ", magicCode=" + magicCode +
                    ", createTime='" + createTime + '\'' +
                    '}';
        }
    }
}
