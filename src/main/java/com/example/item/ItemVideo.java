/*
 * Holds one video record as plain strings: title, id, image, category, access type, SD and HD
 * stream URLs, description, download link and a whichVideo value. Nothing is validated or
 * converted, so every field starts null and keeps whatever its setter receives. Constant defines a
 * key name, such as video_url_app_sd, matching each field except whichVideo.
 */
package com.example.item;

public class ItemVideo {
    private String videoTitle,videoId;
    private String videoImage,videoUrlSd;
    private String videoCategoryName;
    /**
     * Access type is a free string; any check against it happens outside this class.
     */
    private String videoAccessType;
    private String videoUrlHd;
    private String videoDescription,videoDownload;
    /**
     * whichVideo has no matching key in Constant and is only reachable through its accessors here.
     */
    private String whichVideo;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getVideoAccessType() {
        return videoAccessType;
    }

    public void setVideoAccessType(String videoAccessType) {
        this.videoAccessType = videoAccessType;
    }

    public String getVideoCategoryName() {
        return videoCategoryName;
    }

    public void setVideoCategoryName(String videoCategoryName) {
        this.videoCategoryName = videoCategoryName;
    }

    public String getVideoUrlSd() {
        return videoUrlSd;
    }

    public void setVideoUrlSd(String videoUrlSd) {
        this.videoUrlSd = videoUrlSd;
    }

    public void setVideoUrlHd(String videoUrlHd) {
        this.videoUrlHd = videoUrlHd;
    }

    public String getVideoUrlHd() {
        return videoUrlHd;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public String getVideoDownload() {
        return videoDownload;
    }

    public void setVideoDownload(String videoDownload) {
        this.videoDownload = videoDownload;
    }

    public String getWhichVideo() {
        return whichVideo;
    }

    public void setWhichVideo(String whichVideo) {
        this.whichVideo = whichVideo;
    }


}
