/*
 * Models the application form: data is an ordered list of steps, each a list of field beans, and
 * persons holds the family member rows. Both outer lists start empty and have only getters, so
 * callers change them in place. Each field bean pairs what is shown, title and input, with what is
 * submitted, submitKey and submitValue, plus an optional sheet of choices and an edit flag.
 */
package com.lorrovex.hyxs.databean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * The financial-aid application form: its steps of fields and the family members. Written from
 * its callers (FunZiZuShenQingContent, ZiZuShenQinShow).
 */
@Keep
public class ZiZuShenQin {
    /**
     * No setter exists, so code other than a reflective parser can only add to or clear the
     * returned list.
     */
    private List<List<DataBean>> data = new ArrayList<>();
    private List<PersonsBean> persons = new ArrayList<>();

    public List<List<DataBean>> getData() {
        return data;
    }

    public List<PersonsBean> getPersons() {
        return persons;
    }

    @Keep
    public static class DataBean {
        /**
         * Unlike the outer lists these have no initialiser, so a bean that was never filled holds
         * null strings, a null sheet and itCanEdited false, and readers must handle null.
         */
        private String title;
        private String submitKey;
        private String input;
        private String submitValue;
        /**
         * Null when the server sends no choices, as opposed to an empty array.
         */
        private String[] sheet;
        private boolean itCanEdited;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getSubmitKey() { return submitKey; }
        public void setSubmitKey(String submitKey) { this.submitKey = submitKey; }
        public String getInput() { return input; }
        public void setInput(String input) { this.input = input; }
        public String getSubmitValue() { return submitValue; }
        public void setSubmitValue(String submitValue) { this.submitValue = submitValue; }
        public String[] getSheet() { return sheet; }
        public void setSheet(String[] sheet) { this.sheet = sheet; }
        public boolean isItCanEdited() { return itCanEdited; }
        public void setItCanEdited(boolean itCanEdited) { this.itCanEdited = itCanEdited; }
    }

    @Keep
    public static class PersonsBean {
        /**
         * Also null until set, and all five are strings, including age, so no number is checked
         * here.
         */
        private String name;
        private String age;
        private String relation;
        private String depart;
        private String telephone;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getAge() { return age; }
        public void setAge(String age) { this.age = age; }
        public String getRelation() { return relation; }
        public void setRelation(String relation) { this.relation = relation; }
        public String getDepart() { return depart; }
        public void setDepart(String depart) { this.depart = depart; }
        public String getTelephone() { return telephone; }
        public void setTelephone(String telephone) { this.telephone = telephone; }
    }
}
