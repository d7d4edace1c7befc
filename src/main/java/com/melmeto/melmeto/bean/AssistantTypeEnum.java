/*
 * Lists the 32 assistant kinds; each ties a numeric id to four string resources, an avatar
 * drawable and a literal value for event logging. Callers read a constant's fields through its
 * getters and resolve the resource ids through Android resources to get text and images. Ids run
 * from 1 in declaration order, so getId equals ordinal plus one. No lookup from id back to a
 * constant is defined here, so finding one by id means scanning values() and comparing getId.
 */
package com.melmeto.melmeto.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.bianxie.bianxie.R;

public enum AssistantTypeEnum {
    /**
     * Arguments in order are the id, the title, content, question and answer string ids, the
     * avatar drawable id and the log value; here id 1 matches the suffix 1 on every resource name,
     * and ordinal() is 0.
     */
    assistantType1(1, R.string.assistant_type_name1, R.string.assistant_type_content1, R.string.assistant_type_question1, R.string.assistant_type_answer1, R.drawable.assist_translate, "\u7ffb\u8bd1\u5b98"),
    assistantType2(2, R.string.assistant_type_name2, R.string.assistant_type_content2, R.string.assistant_type_question2, R.string.assistant_type_answer2, R.drawable.assist_interview, "\u9762\u8bd5\u5b98"),
    assistantType3(3, R.string.assistant_type_name3, R.string.assistant_type_content3, R.string.assistant_type_question3, R.string.assistant_type_answer3, R.drawable.assist_study, "\u5b66\u4e60\u987e\u95ee"),
    assistantType4(4, R.string.assistant_type_name4, R.string.assistant_type_content4, R.string.assistant_type_question4, R.string.assistant_type_answer4, R.drawable.assist_doctor, "\u533b\u7597\u987e\u95ee"),
    assistantType5(5, R.string.assistant_type_name5, R.string.assistant_type_content5, R.string.assistant_type_question5, R.string.assistant_type_answer5, R.drawable.assist_ai, "Ai\u7f16\u7a0b"),
    assistantType6(6, R.string.assistant_type_name6, R.string.assistant_type_content6, R.string.assistant_type_question6, R.string.assistant_type_answer6, R.drawable.assist_tourism, "\u65c5\u6e38\u987e\u95ee"),
    assistantType7(7, R.string.assistant_type_name7, R.string.assistant_type_content7, R.string.assistant_type_question7, R.string.assistant_type_answer7, R.drawable.assist_law, "\u6cd5\u5f8b\u987e\u95ee"),
    assistantType8(8, R.string.assistant_type_name8, R.string.assistant_type_content8, R.string.assistant_type_question8, R.string.assistant_type_answer8, R.drawable.assist_nutrition, "\u8425\u517b\u4e13\u5bb6"),
    assistantType9(9, R.string.assistant_type_name9, R.string.assistant_type_content9, R.string.assistant_type_question9, R.string.assistant_type_answer9, R.drawable.assist_fitness, "\u5065\u8eab\u6559\u7ec3"),
    assistantType10(10, R.string.assistant_type_name10, R.string.assistant_type_content10, R.string.assistant_type_question10, R.string.assistant_type_answer10, R.drawable.assist_psychology, "\u5fc3\u7406\u533b\u751f"),
    assistantType11(11, R.string.assistant_type_name11, R.string.assistant_type_content11, R.string.assistant_type_question11, R.string.assistant_type_answer11, R.drawable.assist_plan, "\u8425\u9500\u7b56\u5212"),
    /**
     * Declaration order fixes ordinal() and the order of values(); moving a constant changes its
     * ordinal but not its getId result, which stays the number written as its first argument.
     */
    assistantType12(12, R.string.assistant_type_name12, R.string.assistant_type_content12, R.string.assistant_type_question12, R.string.assistant_type_answer12, R.drawable.assist_explore, "\u7f8e\u98df\u63a2\u5e97"),
    assistantType13(13, R.string.assistant_type_name13, R.string.assistant_type_content13, R.string.assistant_type_question13, R.string.assistant_type_answer13, R.drawable.assist_make, "\u7f8e\u98df\u5236\u4f5c"),
    assistantType14(14, R.string.assistant_type_name14, R.string.assistant_type_content14, R.string.assistant_type_question14, R.string.assistant_type_answer14, R.drawable.assist_stylist, "\u9020\u578b\u987e\u95ee"),
    assistantType15(15, R.string.assistant_type_name15, R.string.assistant_type_content15, R.string.assistant_type_question15, R.string.assistant_type_answer15, R.drawable.assist_dream, "\u89e3\u68a6\u8005"),
    assistantType16(16, R.string.assistant_type_name16, R.string.assistant_type_content16, R.string.assistant_type_question16, R.string.assistant_type_answer16, R.drawable.assist_divine, "\u661f\u8c61\u5360\u535c"),
    assistantType17(17, R.string.assistant_type_name17, R.string.assistant_type_content17, R.string.assistant_type_question17, R.string.assistant_type_answer17, R.drawable.assist_feeling, "\u60c5\u611f\u987e\u95ee"),
    assistantType18(18, R.string.assistant_type_name18, R.string.assistant_type_content18, R.string.assistant_type_question18, R.string.assistant_type_answer18, R.drawable.assist_story, "\u6545\u4e8b\u5bb6"),
    assistantType19(19, R.string.assistant_type_name19, R.string.assistant_type_content19, R.string.assistant_type_question19, R.string.assistant_type_answer19, R.drawable.assist_pet, "\u5ba0\u7269\u4e13\u5bb6"),
    assistantType20(20, R.string.assistant_type_name20, R.string.assistant_type_content20, R.string.assistant_type_question20, R.string.assistant_type_answer20, R.drawable.assist_song, "\u6b4c\u66f2\u4f5c\u8bcd"),
    assistantType21(21, R.string.assistant_type_name21, R.string.assistant_type_content21, R.string.assistant_type_question21, R.string.assistant_type_answer21, R.drawable.assist_debate, "\u8fa9\u8bba\u6559\u7ec3"),
    assistantType22(22, R.string.assistant_type_name22, R.string.assistant_type_content22, R.string.assistant_type_question22, R.string.assistant_type_answer22, R.drawable.assist_playwright, "\u62c5\u4efb\u7f16\u5267"),
    assistantType23(23, R.string.assistant_type_name23, R.string.assistant_type_content23, R.string.assistant_type_question23, R.string.assistant_type_answer23, R.drawable.assist_career, "\u804c\u4e1a\u987e\u95ee"),
    assistantType24(24, R.string.assistant_type_name24, R.string.assistant_type_content24, R.string.assistant_type_question24, R.string.assistant_type_answer24, R.drawable.assist_accountant, "\u4f1a\u8ba1\u5e08"),
    assistantType25(25, R.string.assistant_type_name25, R.string.assistant_type_content25, R.string.assistant_type_question25, R.string.assistant_type_answer25, R.drawable.assist_invest, "\u6295\u8d44\u987e\u95ee"),
    assistantType26(26, R.string.assistant_type_name26, R.string.assistant_type_content26, R.string.assistant_type_question26, R.string.assistant_type_answer26, R.drawable.assist_renovation, "\u5ba4\u5185\u88c5\u9970"),
    assistantType27(27, R.string.assistant_type_name27, R.string.assistant_type_content27, R.string.assistant_type_question27, R.string.assistant_type_answer27, R.drawable.assist_movie, "\u5f71\u8bc4\u4eba"),
    assistantType28(28, R.string.assistant_type_name28, R.string.assistant_type_content28, R.string.assistant_type_question28, R.string.assistant_type_answer28, R.drawable.assist_relation, "\u5173\u7cfb\u6559\u7ec3"),
    assistantType29(29, R.string.assistant_type_name29, R.string.assistant_type_content29, R.string.assistant_type_question29, R.string.assistant_type_answer29, R.drawable.assist_word, "\u8bcd\u6e90\u5b66\u5bb6"),
    assistantType30(30, R.string.assistant_type_name30, R.string.assistant_type_content30, R.string.assistant_type_question30, R.string.assistant_type_answer30, R.drawable.assist_friends, "\u4eb2\u5bc6\u597d\u53cb"),
    assistantType31(31, R.string.assistant_type_name31, R.string.assistant_type_content31, R.string.assistant_type_question31, R.string.assistant_type_answer31, R.drawable.assist_history, "\u5386\u53f2\u5b66\u5bb6"),
    /**
     * Last constant, id 32; values().length is 32, so the ids 1 through 32 have no gaps or
     * repeats.
     */
    assistantType32(32, R.string.assistant_type_name32, R.string.assistant_type_content32, R.string.assistant_type_question32, R.string.assistant_type_answer32, R.drawable.assist_reporter, "\u62c5\u4efb\u8bb0\u8005");

    /**
     * Own numbering, separate from ordinal(); e.g. assistantType12 has ordinal 11 and id 12.
     */
    private final int id;
    /**
     * Holds an R.string id, not text; the display name comes from resolving it against Android
     * resources.
     */
    private final int title;
    /**
     * The next two fields are R.string ids as well, for the content and question text; answer
     * below is one too.
     */
    private final int content;
    private final int question;
    private final int answer;
    /**
     * R.drawable id for the assistant's avatar image.
     */
    private final int avatarRes;
    /**
     * A plain string literal rather than a resource id, so it does not change with the device's
     * language settings.
     */
    private final String logEventValue;

    /**
     * The StringRes and DrawableRes annotations let Android lint check the arguments given here.
     * The fields and getters carry no such annotation, so to lint the values read back are plain
     * ints.
     */
    AssistantTypeEnum(int id, @StringRes int title, @StringRes int content, @StringRes int question, @StringRes int answer, @DrawableRes int avatarRes, String logEventValue) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.question = question;
        this.answer = answer;
        this.avatarRes = avatarRes;
        this.logEventValue = logEventValue;
    }

    /**
     * Returns the R.string id of this assistant's answer text; it must be resolved through a
     * Context or Resources before it can be shown.
     */
    public final int getAnswer() {
        return this.answer;
    }

    /**
     * Returns a drawable id, which can be passed to an ImageView or to Resources to load the
     * avatar.
     */
    public final int getAvatarRes() {
        return this.avatarRes;
    }

    /**
     * Returns an R.string id, not the content text itself.
     */
    public final int getContent() {
        return this.content;
    }

    /**
     * Returns the fixed number from the first constructor argument, e.g. 7 for assistantType7.
     */
    public final int getId() {
        return this.id;
    }

    /**
     * Returns the literal log string unchanged; no resource lookup happens.
     */
    public final String getLogEventValue() {
        return this.logEventValue;
    }

    /**
     * Returns the R.string id of the question text, resolved the same way as the other string ids.
     */
    public final int getQuestion() {
        return this.question;
    }

    /**
     * Returns the R.string id of the name, not the name itself.
     */
    public final int getTitle() {
        return this.title;
    }
}
