package p41.android.maanadamayilaada;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int button=0x7f020000;
        public static final int button_effect=0x7f020001;
        public static final int buttonone=0x7f020002;
        public static final int home=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int splash=0x7f020005;
    }
    public static final class id {
        public static final int ChaatButtonslayout_1=0x7f060030;
        public static final int Detailslayout=0x7f060021;
        public static final int Namelayout=0x7f060022;
        public static final int Namelayout1=0x7f060024;
        public static final int Namelayout2=0x7f060027;
        public static final int Namelayout3=0x7f060029;
        public static final int Namelayout4=0x7f06002c;
        public static final int Namelayout5=0x7f06002e;
        public static final int Nametxt=0x7f060023;
        public static final int Nametxt1=0x7f060025;
        public static final int Nametxt2=0x7f060028;
        public static final int Nametxt3=0x7f06002a;
        public static final int Nametxt4=0x7f06002d;
        public static final int Nametxt5=0x7f06002f;
        public static final int cancelButton=0x7f060011;
        public static final int contestantRadioGroup=0x7f060031;
        public static final int dateOfBirthEdit=0x7f060017;
        public static final int dateText=0x7f060014;
        public static final int dobDetail=0x7f060016;
        public static final int editAlternateEmail=0x7f06002b;
        public static final int emailEdit=0x7f060019;
        public static final int emailText=0x7f060018;
        public static final int finalButton=0x7f060004;
        public static final int forgotPasswordButton=0x7f06000f;
        public static final int linearLayout1=0x7f060001;
        public static final int linearLayout2=0x7f06000b;
        public static final int linearLayout3=0x7f06000e;
        public static final int loginButton=0x7f060010;
        public static final int lytRoot=0x7f06001f;
        public static final int main_lay=0x7f060020;
        public static final int nameEdit=0x7f060015;
        public static final int nameText=0x7f060013;
        public static final int newUserButton=0x7f060012;
        public static final int numberEditText=0x7f060007;
        public static final int numberEditTexttwo=0x7f060009;
        public static final int passwordEdit=0x7f06001b;
        public static final int passwordEditText=0x7f06000d;
        public static final int passwordText=0x7f06001a;
        public static final int radio0=0x7f060032;
        public static final int radio03=0x7f060035;
        public static final int radio1=0x7f060033;
        public static final int radio2=0x7f060034;
        public static final int radio4=0x7f060036;
        public static final int radio5=0x7f060037;
        public static final int reTypeEdit=0x7f06001d;
        public static final int registrationSaveButton=0x7f06001e;
        public static final int retypePassword=0x7f06001c;
        public static final int rootLayout=0x7f060005;
        public static final int rootLayouttwo=0x7f060008;
        public static final int semiFinalOneButton=0x7f060002;
        public static final int semiFinalTwoButton=0x7f060003;
        public static final int text=0x7f060006;
        public static final int textView1=0x7f060000;
        public static final int textView2=0x7f06000c;
        public static final int textView22=0x7f060026;
        public static final int userNameEditText=0x7f06000a;
        public static final int voteButton=0x7f060038;
    }
    public static final class layout {
        public static final int categorylayout=0x7f030000;
        public static final int dialogrow=0x7f030001;
        public static final int getpassworddialog=0x7f030002;
        public static final int loginlayout=0x7f030003;
        public static final int newuserlayout=0x7f030004;
        public static final int newusersample=0x7f030005;
        public static final int splash=0x7f030006;
        public static final int votinglayout=0x7f030007;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int hello_world=0x7f040001;
        public static final int menu_settings=0x7f040002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
}
