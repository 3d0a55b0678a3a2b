/*
 * Holds one template folder: its id, display name and owner's user id. It can be built empty and
 * filled through the setters, or built whole with the three-value constructor. The owner id can be
 * set but nothing here reads it back.
 */
package com.nornenix.app.module.history.bean;

/**
 * A template folder of the user, as read from the folder list reply.
 */
public class FolderListResponse {
    private String id;
    private String folderName;
    private String userId;

    public FolderListResponse() {
    }

    public FolderListResponse(String id, String folderName, String userId) {
        this.id = id;
        this.folderName = folderName;
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
