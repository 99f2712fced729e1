/*
 * Holds one page of messages in list, as Entity rows, together with its paging metadata: page
 * number and size, row range, total count, the navigation page numbers and flags for the first,
 * last, previous and next pages. firstPage, lastPage, nextPage and prePage are Strings, while
 * pageNum and pages are ints.
 */
package com.cynonex.mobileclient.vo;

import java.util.List;

public class TalkMsg {
    private static final String TAG = TalkMsg.class.getSimpleName();

    public int endRow;
    public String firstPage;
    public boolean hasNextPage;
    public boolean hasPreviousPage;
    public boolean isFirstPage;
    public boolean isLastPage;
    public String lastPage;
    public List<Entity> list;
    public int navigatePages;
    public List<Integer> navigatepageNums;
    public String nextPage;
    public String orderBy;
    public int pageNum;
    public int pageSize;
    public int pages;
    public String prePage;
    public int size;
    public int startRow;
    public int total;

    /**
     * One message row of a page. Unlike TalkMessageEntry it keeps recvId and sendId as ints,
     * magicCode and msgSource as Strings, and duration untyped as Object.
     */
    public static class Entity {
        public String content;
        public String createTime;
        public Object duration;
        public String id;
        public String magicCode;
        public String msgSource;
        public String msgStatus;
        public String msgType;
        public int recvId;
        public String recvIdNickName;
        public int sendId;
        public String sendNickName;
    }
}
