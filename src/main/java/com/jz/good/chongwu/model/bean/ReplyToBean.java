/*
 * Models a reply target as a floor number, an _id string and a nested ReplyAuthorBean carrying the
 * author's own _id and nickname. It does not extend BaseBean, so it has no error_code or msg.
 */
package com.jz.good.chongwu.model.bean;

public class ReplyToBean {

    private ReplyAuthorBean author;
    private int floor;
    private String _id;

    public ReplyAuthorBean getAuthor() {
        return author;
    }

    public int getFloor() {
        return floor;
    }

    public String get_id() {
        return _id;
    }

    public void setAuthor(ReplyAuthorBean author) {
        this.author = author;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Static nested class, so it can be created without an outer ReplyToBean; its _id is separate
     * from the outer one.
     */
    public static class ReplyAuthorBean {

        private String _id;
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public String get_id() {
            return _id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
