// Stand-in for TimetableView (com.zhuangfei:TimetableView, not served): one course in the timetable.
package com.zhuangfei.timetable.model;

public class Schedule {

    private String name = "";
    private String teacher = "";
    private String room = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }
}
