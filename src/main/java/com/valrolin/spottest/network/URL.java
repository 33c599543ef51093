/*
 * Holds the server endpoint addresses as static strings, each built by appending a script name to
 * a shared API prefix, which is itself the domain plus a test folder. Java runs these static
 * initializers in textual order, so domain must stay above API and API above the endpoints.
 */
package com.valrolin.spottest.network;

public class URL {
    private static String domain = "https://exam-server.example/spottest/app/";
    /**
     * Computed once at class load, so reassigning domain or API afterwards leaves every endpoint
     * string already built unchanged.
     */
    private static String API = domain + "test/";
    public static String USER_LOGIN = API + "user_login.php";
    public static String USER_SIGNUP = API + "user_signup.php";
    public static String FORGOT = API + "forgotpassword_spottest.php";
    /**
     * concat and + give the same result here because API is already set when this line runs.
     */
    public static String GET_GROUPS = API.concat("get_groups.php");
    public static String GET_TESTS = API.concat("get_tests.php");
    public static String GET_ANSWERS = API.concat("get_answers.php");
    public static String GET_SECTIONS = API.concat("get_sections.php");
    public static String GET_SECTIONS_MOCK = API.concat("get_sections_mock.php");
    public static String GET_RESULT_SECTIONS = API.concat("get_result_sections.php");
    public static String GET_QUESTIONS = API.concat("get_questions.php");
    public static String GET_OPTIONS = API.concat("get_options.php");
    public static String START = API + "start_exam.php";
    public static String INSERT_ANSWERS = API + "insert_answers.php";
    public static String GET_RESULT_ANSWERS = API + "get_result_answers.php";
    public static String GET_MEMBERS = API + "get_members.php";
    public static String GET_HISTORY = API + "get_history.php";
    public static String GET_INSTRUCTIONS = API + "get_instructions.php";
    public static String GET_SECTIONS_PREVIEW = API + "get_sections_preveiw.php";
    public static String UPDATE_CURRENTVERSION = API + "updatecurrentversion.php";
    public static String GET_MissedOPTIONS = API + "get_missedoptions.php";
}
