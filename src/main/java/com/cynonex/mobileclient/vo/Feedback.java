/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.cynonex.mobileclient.vo;

public class Feedback {

}
