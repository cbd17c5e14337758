/*
 * Plain data holder for one fall record: ids, address and creation time.
 */
package com.melnelia.kinshipmachine.ui.home.model;

/*
*
* 跌倒记录
*/
public class FallDetectiveRecord {
    public String id;
    public String uid;
    public String address;
    public String deviceId;
    public long createTime;

}
