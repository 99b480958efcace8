/*
 * Holds one question and its answer; being Serializable, it can travel in an Intent extra or a
 * Bundle.
 */
package com.zero.you.vip.bean;

import java.io.Serializable;

/**
 * 常见问题：一问一答
 */
public class FAQBean implements Serializable {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
