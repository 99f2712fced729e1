/*
 * Holds a user's profile fields and converts them to and from org.json objects. The JSON
 * constructor and toJSON use the same six keys, so an object written by toJSON reads back into
 * equal field values.
 */
package com.cynonex.mobileclient.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息
 */
public class AccountModel {

    private static final String TAG = AccountModel.class.getSimpleName();
    private String nickName;
    private String email;
    /** 1 男，其他 女 */
    private int sex;
    private String birthday;
    private String address;
    private String hobby;

    public AccountModel() {
    }

    public AccountModel(JSONObject json) {
        // A missing key gives null rather than an empty string, because null is passed as the
        // fallback.
        nickName = json.optString("nickName", null);
        email = json.optString("email", null);
        // A missing or non-numeric sex reads as 0.
        sex = json.optInt("sex");
        birthday = json.optString("birthday", null);
        address = json.optString("address", null);
        hobby = json.optString("hobby", null);
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            // Putting a null value removes the key, so unset fields are left out of the JSON
            // rather than written as null.
            json.put("nickName", nickName);
            json.put("email", email);
            json.put("sex", sex);
            json.put("birthday", birthday);
            json.put("address", address);
            json.put("hobby", hobby);
        } catch (JSONException e) {
            // On failure the stack trace is printed and the object filled so far is returned; the
            // method never returns null.
            e.printStackTrace();
        }
        return json;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }
}
