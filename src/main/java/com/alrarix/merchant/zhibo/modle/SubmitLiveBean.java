package com.alrarix.merchant.zhibo.modle;

/**
 * The form at the top of the submit-live list. Times are epoch milliseconds, 0 = not chosen yet;
 * localPicPath is the chosen picture's file path, null until one is chosen.
 */
public class SubmitLiveBean {
    private long startTime;
    private long endTime;
    private String localPicPath;
    private String liveTitle;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getLocalPicPath() {
        return localPicPath;
    }

    public void setLocalPicPath(String localPicPath) {
        this.localPicPath = localPicPath;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }
}
