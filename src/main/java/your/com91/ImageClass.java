/*
 * Keeps one lazily loaded Image per private static field, each paired with a getter and a release
 * method. A getter checks its field and, only when it is null, calls createImage, which passes the
 * path to Tool.createImage; the getter stores the result. Later calls return the stored object
 * without loading again. A release method only sets the field back to null, so the next getter
 * call reads the file again, and callers that still hold the old Image keep it alive. Five getters
 * take their path from a gameCanvas static field instead of a literal, and they read that field
 * only at the moment of loading.
 */
package your.com91;

/**
 * Every member is static, so each cached Image is shared by all callers. It lives as long as the
 * class stays loaded or until its release method runs. There is no instance state; all access goes
 * through the static getters and release methods.
 */
public class ImageClass {

    /**
     * A null value means the image was never loaded or has been released; a non-null value means
     * the loaded Image is cached. Every Image field in this class follows that rule, and each
     * field is written only by its own getter and its own release method.
     */
    private static Image failure;
    /**
     * Returns the cached image and loads it on the first call. For example, the first call finds
     * failure null and calls createImage(null, "failure.png"), which calls Tool.createImage; the
     * getter stores the result. A second call skips the load and returns the same object. After
     * releaseFailure, a third call loads the file again.
     */
    public static Image getFailure(){
        if(failure==null){
            // If the loader returns null, the field stays null. This call then returns null, and
            // each later call tries the load again, so a failed load is not cached.
            failure = createImage(failure, "failure.png");
        }
        return failure;
    }
    /**
     * Clears only this class's reference. Any Image a caller already obtained stays usable, and
     * its memory is reclaimed only once no reference to it remains anywhere.
     */
    public static  void releaseFailure(){
        failure=null;
    }

    /**
     * Loaded and released independently of every other image; clearing heart_marriage leaves
     * wedding_scene and the rest cached.
     */
    private static Image heart_marriage;
    public static Image getHeart_marriage(){
        if(heart_marriage==null){
            heart_marriage = createImage(heart_marriage, "heart_marriage.png");
        }
        return heart_marriage;
    }
    /**
     * Calling this when nothing is loaded changes nothing, and calling it twice has the same
     * effect as calling it once.
     */
    public static  void releaseHeart_marriage(){
        heart_marriage=null;
    }

    /**
     * Nothing here links this image to heart_marriage or any other image; each must be fetched and
     * released through its own pair of methods.
     */
    private static Image wedding_scene;
    public static Image getWedding_scene(){
        if(wedding_scene==null){
            wedding_scene = createImage(wedding_scene, "wedding_scene.png");
        }
        return wedding_scene;
    }
    public static  void releaseWedding_scene(){
        wedding_scene=null;
    }

    /**
     * The five fuzhu_back images each have their own field and file. A screen that draws all five
     * triggers five separate loads on first use and needs five release calls to drop them all.
     */
    private static Image fuzhu_back_front3;
    public static Image getFuzhu_back_front3(){
        if(fuzhu_back_front3==null){
            // Only this one file is read; the other numbered variants stay unloaded until their
            // own getters run.
            fuzhu_back_front3 = createImage(fuzhu_back_front3, "fuzhu_back_front3.png");
        }
        return fuzhu_back_front3;
    }
    public static  void releaseFuzhu_back_front3(){
        fuzhu_back_front3=null;
    }

    private static Image fuzhu_back_front2;
    public static Image getFuzhu_back_front2(){
        if(fuzhu_back_front2==null){
            fuzhu_back_front2 = createImage(fuzhu_back_front2, "fuzhu_back_front2.png");
        }
        return fuzhu_back_front2;
    }
    public static  void releaseFuzhu_back_front2(){
        fuzhu_back_front2=null;
    }

    private static Image fuzhu_back_front1;
    public static Image getFuzhu_back_front1(){
        if(fuzhu_back_front1==null){
            fuzhu_back_front1 = createImage(fuzhu_back_front1, "fuzhu_back_front1.png");
        }
        return fuzhu_back_front1;
    }
    public static  void releaseFuzhu_back_front1(){
        fuzhu_back_front1=null;
    }


    /**
     * The unnumbered fuzhu_back_front is a separate file from fuzhu_back_front1 to front3, not a
     * shared base, and releasing it does not affect them.
     */
    private static Image fuzhu_back_front;
    public static Image getFuzhu_back_front(){
        if(fuzhu_back_front==null){
            fuzhu_back_front = createImage(fuzhu_back_front, "fuzhu_back_front.png");
        }
        return fuzhu_back_front;
    }
    public static  void releaseFuzhu_back_front(){
        fuzhu_back_front=null;
    }

    /**
     * fuzhu_back_after is the fifth image in the same group, and its lifetime is tied to no other
     * field.
     */
    private static Image fuzhu_back_after;
    public static Image getFuzhu_back_after(){
        if(fuzhu_back_after==null){
            fuzhu_back_after = createImage(fuzhu_back_after, "fuzhu_back_after.png");
        }
        return fuzhu_back_after;
    }
    public static  void releaseFuzhu_back_after(){
        fuzhu_back_after=null;
    }

    /**
     * title_head_arrow, like every literal path here, is fixed in the source. Only the five
     * gameCanvas-based getters can change which file is read.
     */
    private static Image title_head_arrow;
    public static Image getTitle_head_arrow(){
        if(title_head_arrow==null){
            title_head_arrow = createImage(title_head_arrow, "title_head_arrow.png");
        }
        return title_head_arrow;
    }
    public static  void releaseTitle_head_arrow(){
        title_head_arrow=null;
    }

    /**
     * The cached stateImage is whichever file gameCanvas.stateImagePath named when it was loaded,
     * which is not necessarily the file it names now.
     */
    private static Image stateImage;
    public static Image getStateImage() {
        if (stateImage == null) {
            // The path is read only while the field is null. For example, if stateImagePath is A
            // on the first call, A is loaded. If the path later becomes B, getStateImage keeps
            // returning the A image until releaseStateImage clears it, and only then is B read.
            stateImage = createImage(stateImage, gameCanvas.stateImagePath);//战斗人物攻击血气
        }
        return stateImage;
    }
    /**
     * Call this after changing gameCanvas.stateImagePath so that the next getStateImage call reads
     * the new file.
     */
    public static void releaseStateImage() {
        stateImage = null;
    }

    /**
     * The three monster icons are separate files in separate fields, so drawing all three needs
     * three loads and three release calls.
     */
    private static Image fightMonsterIcon;
    public static Image getFightMonsterIcon() {
        if (fightMonsterIcon == null) {
            fightMonsterIcon = createImage(fightMonsterIcon, "monstergedou!48!16.png");//战斗怪物人像
        }
        return fightMonsterIcon;
    }
    public static void releaseFightMonsterIcon() {
        fightMonsterIcon = null;
    }

    private static Image junhengMonsterIcon;
    public static Image getJunhengMonsterIcon() {
        if (junhengMonsterIcon == null) {
            junhengMonsterIcon = createImage(junhengMonsterIcon,  "monsterquanneng!48!16.png");//怪物类型
        }
        return junhengMonsterIcon;
    }
    public static void releaseJunhengMonsterIcon() {
        junhengMonsterIcon = null;
    }

    private static Image shejiMonsterIcon;
    public static Image getShejiMonsterIcon() {
        if (shejiMonsterIcon == null) {
            shejiMonsterIcon = createImage(shejiMonsterIcon, "monstersheji!48!16.png");//怪物类型
        }
        return shejiMonsterIcon;
    }
    public static void releaseShejiMonsterIcon() {
        shejiMonsterIcon = null;
    }

    /**
     * Like stateImage, chenghaoImg takes its path from a gameCanvas field that is read only on
     * load. A changed chenghaoImgPath therefore needs releaseChenghaoImg before it takes effect.
     */
    private static Image chenghaoImg;
    public static Image getChenghaoImg(){
        if(chenghaoImg==null){
            chenghaoImg = createImage(chenghaoImg, gameCanvas.chenghaoImgPath);//称号背景图片
        }
        return chenghaoImg;
    }
    public static  void releaseChenghaoImg(){
        chenghaoImg=null;
    }

    //怪物技能图标
    private static Image monsterTecImg;
    public static Image getMonsterTecImg(){
        if(monsterTecImg==null){
            // monsterTecImgPath is read once per load, so the same release-then-get step is needed
            // to pick up a new path.
            monsterTecImg = createImage(monsterTecImg, gameCanvas.monsterTecImgPath);
        }
        return monsterTecImg;
    }
    public static  void releaseMonsterTecImg(){
        monsterTecImg=null;
    }

    //男玩家技能图标
    private static Image manTecImg;
    /**
     * manTecImg follows the same gameCanvas-path rule as monsterTecImg, but the two fields are
     * unrelated: releasing one leaves the other loaded.
     */
    public static Image getManTecImg(){
        if(manTecImg==null){
            manTecImg = createImage(manTecImg, gameCanvas.manTecImgPath);
        }
        return manTecImg;
    }
    public static  void releaseManTecImg(){
        manTecImg=null;
    }

    /**
     * The field name does not match the file it loads, which is wy_main_title.png. Go by the path
     * in the getter when tracing this asset.
     */
    private static Image imgFastIcon;
    public static Image getImgFastIcon() {
        if (imgFastIcon == null) {
            // Some paths start with a slash and some do not. Both forms go to Tool.createImage
            // unchanged, so how each one resolves depends on that method; keep the form used here
            // when moving or renaming the file.
            imgFastIcon = createImage(imgFastIcon, "/wy_main_title.png");
        }
        return imgFastIcon;
    }
    public static void releaseImgFastIcon() {
        imgFastIcon = null;
    }

    /**
     * wy_main_head_frame and monster_type_head use slash-prefixed paths, like imgFastIcon above.
     */
    private static Image wy_main_head_frame;
    public static Image getWy_main_head_frame() {
        if (wy_main_head_frame == null) {
            wy_main_head_frame = createImage(wy_main_head_frame, "/wy_main_head_frame.png");
        }
        return wy_main_head_frame;
    }
    public static void releaseWy_main_head_frame() {
        wy_main_head_frame = null;
    }

    private static Image monster_type_head;
    public static Image getMonster_type_head() {
        if (monster_type_head == null) {
            monster_type_head = createImage(monster_type_head, "/monster_type_head.png");
        }
        return monster_type_head;
    }
    public static void releaseMonster_type_head() {
        monster_type_head = null;
    }

    /**
     * imgCheng is loaded from a slash-prefixed path, and its release method only clears this
     * field.
     */
    private static Image imgCheng;
    public static Image getImgCheng() {
        if (imgCheng == null) {
            imgCheng = createImage(imgCheng, "/cheng!8!8.png");
        }
        return imgCheng;
    }
    public static void releaseImgCheng() {
        imgCheng = null;
    }
    /**
     * This is one of the few .bmp assets. The extension is part of the path string, so replacing
     * the file with a PNG means editing this literal too.
     */
    private static Image imgBoyGirl;
    public static Image getImgBoyGirl() {
        if (imgBoyGirl == null) {
            imgBoyGirl = createImage(imgBoyGirl, "boygirl!40!15.bmp");
        }
        return imgBoyGirl;
    }
    public static void releaseImgBoyGirl() {
        imgBoyGirl = null;
    }

    private static Image imgSmallIcon;
    public static Image getImgSmallIcon() {
        if (imgSmallIcon == null) {
            imgSmallIcon = createImage(imgSmallIcon, "/smallicon.png");
        }
        return imgSmallIcon;
    }
    public static void releaseImgSmallIcon() {
        imgSmallIcon = null;
    }

    /**
     * The field is named imgFire but reads the effect file, so search by file name, not field
     * name, when tracing which asset is drawn.
     */
    private static Image imgFire;
    public static Image getImgFire() {
        if (imgFire == null) {
            imgFire = createImage(imgFire, "effect!49!30.png");
        }
        return imgFire;
    }
    public static void releaseImgFire() {
        imgFire = null;
    }

    /**
     * imgChilun and imgShandow are cached separately; loading one never loads the other.
     */
    private static Image imgChilun;
    public static Image getImgChilun() {
        if (imgChilun == null) {
            imgChilun = createImage(imgChilun, "chilun!123!35.png");
        }
        return imgChilun;
    }
    public static void releaseImgChilun() {
        imgChilun = null;
    }

    private static Image imgShandow;
    public static Image getImgShandow() {
        if (imgShandow == null) {
            imgShandow = createImage(imgShandow, "shandow!49!17.png");
        }
        return imgShandow;
    }
    public static void releaseImgShandow() {
        imgShandow = null;
    }

    private static Image imgBall;
    public static Image getImgBall() {
        if (imgBall == null) {
            imgBall = createImage(imgBall, "ball!24!12.png");
        }
        return imgBall;
    }
    public static void releaseImgBall() {
        imgBall = null;
    }

    private static Image imgE;
    public static Image getImgE() {
        if (imgE == null) {
            imgE = createImage(imgE, "e!7!9.png");
        }
        return imgE;
    }
    public static void releaseImgE() {
        imgE = null;
    }

    /**
     * The file name puts its two parts in the opposite order to the field name, diwo versus Wodi,
     * so go by the path when locating the asset.
     */
    private static Image imgWodi;
    public static Image getImgWodi() {
        if (imgWodi == null) {
            imgWodi = createImage(imgWodi, "diwo!26!13.png");
        }
        return imgWodi;
    }
    public static void releaseImgWodi() {
        imgWodi = null;
    }

    /**
     * imgStar and the later wy_star load different files, so each must be released on its own.
     */
    private static Image imgStar;
    public static Image getImgStar() {
        if (imgStar == null) {
            imgStar = createImage(imgStar, "star!8!8.png");
        }
        return imgStar;
    }
    public static void releaseImgStar() {
        imgStar = null;
    }

    /**
     * wy_baoji, wy_shanbi, wy_shanghai and wy_jiaxue are four independent caches. Showing all four
     * loads four files, and each has its own release method.
     */
    private static Image wy_baoji;
    public static Image getWy_baoji() {
        if (wy_baoji == null) {
            wy_baoji = createImage(wy_baoji, "wy_baoji!120!14.png");
        }
        return wy_baoji;
    }
    public static void releaseWy_baoji() {
        wy_baoji = null;
    }

    private static Image wy_shanbi;
    public static Image getWy_shanbi() {
        if (wy_shanbi == null) {
            wy_shanbi = createImage(wy_shanbi, "wy_shanbi!44!14.png");
        }
        return wy_shanbi;
    }
    public static void releaseWy_shanbi() {
        wy_shanbi = null;
    }

    private static Image wy_shanghai;
    public static Image getWy_shanghai() {
        if (wy_shanghai == null) {
            wy_shanghai = createImage(wy_shanghai, "wy_shanghai!100!12.png");
        }
        return wy_shanghai;
    }
    public static void releaseWy_shanghai() {
        wy_shanghai = null;
    }

    private static Image wy_jiaxue;
    public static Image getWy_jiaxue() {
        if (wy_jiaxue == null) {
            wy_jiaxue = createImage(wy_jiaxue, "wy_jiaxue!110!12.png");
        }
        return wy_jiaxue;
    }
    public static void releaseWy_jiaxue() {
        wy_jiaxue = null;
    }

    /**
     * imgText2 uses a slash-prefixed path; its cache is cleared only by releaseImgText2.
     */
    private static Image imgText2;
    public static Image getImgText2() {
        if (imgText2 == null) {
            imgText2 = createImage(imgText2,  "/text2!36!12.png");
        }
        return imgText2;
    }
    public static void releaseImgText2() {
        imgText2 = null;
    }

    /**
     * imgSmallDownArrow reads /downArrow!14!9.png, while imgDownArray reads the same name without
     * the slash. They are separate fields and separate loads, and releasing one leaves the other
     * cached.
     */
    private static Image imgSmallDownArrow;
    public static Image getImgSmallDownArrow() {
        if (imgSmallDownArrow == null) {
            imgSmallDownArrow = createImage(imgSmallDownArrow,  "/downArrow!14!9.png");
        }
        return imgSmallDownArrow;
    }
    public static void releaseImgSmallDownArrow() {
        imgSmallDownArrow = null;
    }

    /**
     * imgSmallUpArrow reads a slash-prefixed PNG, while imgUpArrow further down reads a .bmp with
     * the same base name, so the two are not interchangeable caches.
     */
    private static Image imgSmallUpArrow;
    public static Image getImgSmallUpArrow() {
        if (imgSmallUpArrow == null) {
            imgSmallUpArrow = createImage(imgSmallUpArrow,  "/upArrow!14!9.png");
        }
        return imgSmallUpArrow;
    }
    public static void releaseImgSmallUpArrow() {
        imgSmallUpArrow = null;
    }

    private static Image imgShine;
    public static Image getImgShine() {
        if (imgShine == null) {
            imgShine = createImage(imgShine,  "/shine!27!9.png");
        }
        return imgShine;
    }
    public static void releaseImgShine() {
        imgShine = null;
    }

    /**
     * imgNumber is loaded from the lchars file, not from a file named after its field. Keep that
     * path when swapping the artwork this field shows.
     */
    private static Image imgNumber;
    public static Image getImgNumber() {
        if (imgNumber == null) {
            imgNumber = createImage(imgNumber,  "/lchars!96!9.png");
        }
        return imgNumber;
    }
    public static void releaseImgNumber() {
        imgNumber = null;
    }

    private static Image imgBox;
    public static Image getImgBox() {
        if (imgBox == null) {
            imgBox = createImage(imgBox,  "/box!48!16.png");
        }
        return imgBox;
    }
    public static void releaseImgBox() {
        imgBox = null;
    }

    /**
     * imgKeyPressed and imgKeyPress below read the same path into two fields, so each caches its
     * own result. Releasing one does not clear the other, and both may be held at once.
     */
    private static Image imgKeyPressed;
    public static Image getImgKeyPressed() {
        if (imgKeyPressed == null) {
            imgKeyPressed = createImage(imgKeyPressed, "keypress!28!21.png");
        }
        return imgKeyPressed;
    }
    public static void releaseImgKeyPressed() {
        imgKeyPressed = null;
    }

    private static Image imgFuhao;
    public static Image getImgFuhao() {
        if (imgFuhao == null) {
            imgFuhao = createImage(imgFuhao,  "/fuhao!40!16.png");
        }
        return imgFuhao;
    }
    public static void releaseImgFuhao() {
        imgFuhao = null;
    }

    /**
     * imgEmotion and chatExpression at the end of the class are different files with separate
     * caches.
     */
    private static Image imgEmotion;
    public static Image getImgEmotion() {
        if (imgEmotion == null) {
            imgEmotion = createImage(imgEmotion, "/emotion!112!15.png");
        }
        return imgEmotion;
    }
    public static void releaseImgEmotion() {
        imgEmotion = null;
    }

    /**
     * Despite its name, this image comes from gameCanvas.itemTypeImgPath, which is read only while
     * the field is null. A changed path needs releaseImgWeaponIcon first.
     */
    private static Image imgWeaponIcon;
    public static Image getImgWeaponIcon() {
        if (imgWeaponIcon == null) {
            imgWeaponIcon = createImage(imgWeaponIcon, gameCanvas.itemTypeImgPath);
        }
        return imgWeaponIcon;
    }
    public static void releaseImgWeaponIcon() {
        imgWeaponIcon = null;
    }

    private static Image imgItemFrame;
    public static Image getImgItemFrame() {
        if (imgItemFrame == null) {
            imgItemFrame = createImage(imgItemFrame,  "/frame!16!16.png");
        }
        return imgItemFrame;
    }
    public static void releaseImgItemFrame() {
        imgItemFrame = null;
    }

    /**
     * imgExp and wy_exp load different files into separate fields.
     */
    private static Image imgExp;
    public static Image getImgExp() {
        if (imgExp == null) {
            imgExp = createImage(imgExp,  "/exp!14!9.png");
        }
        return imgExp;
    }
    public static void releaseImgExp() {
        imgExp = null;
    }

    /**
     * imgHand reads the finger file, so the field and file names differ.
     */
    private static Image imgHand;
    public static Image getImgHand() {
        if (imgHand == null) {
            imgHand = createImage(imgHand,  "/finger!14!12.png");
        }
        return imgHand;
    }
    public static void releaseImgHand() {
        imgHand = null;
    }

    /**
     * imgButton and the wy_button_ images are separate files with separate caches.
     */
    private static Image imgButton;
    public static Image getImgButton() {
        if (imgButton == null) {
            imgButton = createImage(imgButton,  "buttons!36!12.png");
        }
        return imgButton;
    }
    public static void releaseImgButton() {
        imgButton = null;
    }

    /**
     * Same path as imgKeyPressed above, but cached in its own field; see that getter.
     */
    private static Image imgKeyPress;
    public static Image getImgKeyPress() {
        if (imgKeyPress == null) {
            imgKeyPress = createImage(imgKeyPress,  "keypress!28!21.png");
        }
        return imgKeyPress;
    }
    public static void releaseImgKeyPress() {
        imgKeyPress = null;
    }

    private static Image imgLRarrow;
    public static Image getImgLRarrow() {
        if (imgLRarrow == null) {
            imgLRarrow = createImage(imgLRarrow,  "lrarrow!16!14.png");
        }
        return imgLRarrow;
    }
    public static void releaseImgLRarrow() {
        imgLRarrow = null;
    }

    /**
     * imgMoney and wy_money read two money files with different suffixes, and each keeps its own
     * cache.
     */
    private static Image imgMoney;
    public static Image getImgMoney() {
        if (imgMoney == null) {
            imgMoney = createImage(imgMoney,  "money!5!10.png");
        }
        return imgMoney;
    }
    public static void releaseImgMoney() {
        imgMoney = null;
    }

    /**
     * This arrow is a .bmp, unlike imgSmallUpArrow, which reads a PNG through a slash-prefixed
     * path.
     */
    private static Image imgUpArrow;
    public static Image getImgUpArrow() {
        if (imgUpArrow == null) {
            imgUpArrow = createImage(imgUpArrow, "upArrow!14!9.bmp");
        }
        return imgUpArrow;
    }
    public static void releaseImgUpArrow() {
        imgUpArrow = null;
    }

    private static Image imgUpDownArray;
    public static Image getImgUpDownArray() {
        if (imgUpDownArray == null) {
            imgUpDownArray = createImage(imgUpDownArray, "updown!28!8.png");
        }
        return imgUpDownArray;
    }
    public static void releaseImgUpDownArray() {
        imgUpDownArray = null;
    }

    /**
     * Reads downArrow without a leading slash, while imgSmallDownArrow reads it with one. Whether
     * the two resolve to the same resource depends on Tool.createImage.
     */
    private static Image imgDownArray;
    public static Image getImgDownArray() {
        if (imgDownArray == null) {
            imgDownArray = createImage(imgDownArray,  "downArrow!14!9.png");
        }
        return imgDownArray;
    }
    public static void releaseImgDownArray() {
        imgDownArray = null;
    }

    /**
     * im_face is another .bmp asset, and its path has no leading slash.
     */
    private static Image im_face;
    public static Image getIm_face() {
        if (im_face == null) {
            im_face = createImage(im_face,  "face!120!12.bmp");
        }
        return im_face;
    }
    public static void releaseIm_face() {
        im_face = null;
    }

    /**
     * The three jiantou fields read three different files. wy_jiantou_j reads the jiantou_t file,
     * so its suffix letter does not match the file's.
     */
    private static Image wy_jiantou;
    public static Image getWy_jiantou() {
        if (wy_jiantou == null) {
            wy_jiantou = createImage(wy_jiantou,  "jiantou!12!15.png");
        }
        return wy_jiantou;
    }
    public static void releaseWy_jiantou() {
        wy_jiantou = null;
    }

    private static Image wy_jiantou_j;
    public static Image getWy_jiantou_j() {
        if (wy_jiantou_j == null) {
            wy_jiantou_j = createImage(wy_jiantou_j,  "jiantou_t!12!10.png");
        }
        return wy_jiantou_j;
    }
    public static void releaseWy_jiantou_j() {
        wy_jiantou_j = null;
    }

    private static Image wy_jiantou_x;
    public static Image getWy_jiantou_x() {
        if (wy_jiantou_x == null) {
            wy_jiantou_x = createImage(wy_jiantou_x,  "jiantou_x!12!10.png");
        }
        return wy_jiantou_x;
    }
    public static void releaseWy_jiantou_x() {
        wy_jiantou_x = null;
    }

    /**
     * wy_jiao0 and wy_jiao010, like wy_xian0 and wy_xian010, are separate files. Within this group
     * of four, only wy_xian010's path has a leading slash.
     */
    private static Image wy_jiao0;
    public static Image getWy_jiao0() {
        if (wy_jiao0 == null) {
            wy_jiao0 = createImage(wy_jiao0,  "wy_jiao0!10!10.png");
        }
        return wy_jiao0;
    }
    public static void releaseWy_jiao0() {
        wy_jiao0 = null;
    }

    private static Image wy_xian0;
    public static Image getWy_xian0() {
        if (wy_xian0 == null) {
            wy_xian0 = createImage(wy_xian0,  "wy_xian0!15!6.png");
        }
        return wy_xian0;
    }
    public static void releaseWy_xian0() {
        wy_xian0 = null;
    }

    private static Image wy_jiao010;
    public static Image getWy_jiao010() {
        if (wy_jiao010 == null) {
            wy_jiao010 = createImage(wy_jiao010,  "wy_jiao010!113!13.png");
        }
        return wy_jiao010;
    }
    public static void releaseWy_jiao010() {
        wy_jiao010 = null;
    }

    private static Image wy_xian010;
    public static Image getWy_xian010() {
        if (wy_xian010 == null) {
            // The leading slash here differs from the three neighbouring paths; keep it as written
            // unless Tool.createImage is known to treat both forms the same.
            wy_xian010 = createImage(wy_xian010,  "/wy_xian010!15!6.png");
        }
        return wy_xian010;
    }
    public static void releaseWy_xian010() {
        wy_xian010 = null;
    }

    /**
     * wy_money and imgMoney share a base file name but have different suffixes, so they point at
     * two assets.
     */
    private static Image wy_money;
    public static Image getWy_money() {
        if (wy_money == null) {
            wy_money = createImage(wy_money,  "money!13!14.png");
        }
        return wy_money;
    }
    public static void releaseWy_money() {
        wy_money = null;
    }

    private static Image wy_baghand;
    public static Image getWy_baghand() {
        if (wy_baghand == null) {
            wy_baghand = createImage(wy_baghand,  "bag_hand!17!16.png");
        }
        return wy_baghand;
    }
    public static void releaseWy_baghand() {
        wy_baghand = null;
    }

    /**
     * wy_button_01 and wy_button_02 are loaded independently of the _rightleft and _center images
     * further down, which read other files.
     */
    private static Image wy_button_01;
    public static Image getWy_button_01() {
        if (wy_button_01 == null) {
            wy_button_01 = createImage(wy_button_01,  "wy_button_01.png");
        }
        return wy_button_01;
    }
    public static void releaseWy_button_01() {
        wy_button_01 = null;
    }

    private static Image wy_button_02;
    public static Image getWy_button_02() {
        if (wy_button_02 == null) {
            wy_button_02 = createImage(wy_button_02,  "wy_button_02.png");
        }
        return wy_button_02;
    }
    public static void releaseWy_button_02() {
        wy_button_02 = null;
    }

    /**
     * The three wy_frame images load separately, so a caller that uses all three must fetch and
     * release each one.
     */
    private static Image wy_frame_left;
    public static Image getWy_frame_left() {
        if (wy_frame_left == null) {
            wy_frame_left = createImage(wy_frame_left,  "wy_frame_left.png");
        }
        return wy_frame_left;
    }
    public static void releaseWy_frame_left() {
        wy_frame_left = null;
    }

    private static Image wy_frame_right;
    public static Image getWy_frame_right() {
        if (wy_frame_right == null) {
            wy_frame_right = createImage(wy_frame_right,  "wy_frame_right.png");
        }
        return wy_frame_right;
    }
    public static void releaseWy_frame_right() {
        wy_frame_right = null;
    }

    private static Image wy_frame_titel;
    public static Image getWy_frame_titel() {
        if (wy_frame_titel == null) {
            wy_frame_titel = createImage(wy_frame_titel,  "wy_frame_titel.png");
        }
        return wy_frame_titel;
    }
    public static void releaseWy_frame_titel() {
        wy_frame_titel = null;
    }

    /**
     * The field and the file use the same spelling, so both must change together if either is
     * renamed.
     */
    private static Image wy_backgroud;
    public static Image getWy_backgroud() {
        if (wy_backgroud == null) {
            wy_backgroud = createImage(wy_backgroud,  "wy_backgroud.png");
        }
        return wy_backgroud;
    }
    public static void releaseWy_backgroud() {
        wy_backgroud = null;
    }

    /**
     * The field ends in edg but the file ends in edge, so search by the file name when tracing
     * this asset.
     */
    private static Image wy_chat_edg;
    public static Image getWy_chat_edg() {
        if (wy_chat_edg == null) {
            wy_chat_edg = createImage(wy_chat_edg,  "wy_chat_edge.png");
        }
        return wy_chat_edg;
    }
    public static void releaseWy_chat_edg() {
        wy_chat_edg = null;
    }

    /**
     * The two chat title images are distinct files with separate caches.
     */
    private static Image wy_chat_title1;
    public static Image getWy_chat_title1() {
        if (wy_chat_title1 == null) {
            wy_chat_title1 = createImage(wy_chat_title1,  "wy_chat_title1.png");
        }
        return wy_chat_title1;
    }
    public static void releaseWy_chat_title1() {
        wy_chat_title1 = null;
    }

    private static Image wy_chat_title2;
    public static Image getWy_chat_title2() {
        if (wy_chat_title2 == null) {
            wy_chat_title2 = createImage(wy_chat_title2,  "wy_chat_title2.png");
        }
        return wy_chat_title2;
    }
    public static void releaseWy_chat_title2() {
        wy_chat_title2 = null;
    }

    private static Image wy_kuang1;
    public static Image getWy_kuang1() {
        if (wy_kuang1 == null) {
            wy_kuang1 = createImage(wy_kuang1,  "wy_kuang1.png");
        }
        return wy_kuang1;
    }
    public static void releaseWy_kuang1() {
        wy_kuang1 = null;
    }

    private static Image wy_kuang2;
    public static Image getWy_kuang2() {
        if (wy_kuang2 == null) {
            wy_kuang2 = createImage(wy_kuang2,  "wy_kuang2.png");
        }
        return wy_kuang2;
    }
    public static void releaseWy_kuang2() {
        wy_kuang2 = null;
    }

    private static Image wy_vip;
    public static Image getWy_vip() {
        if (wy_vip == null) {
            wy_vip = createImage(wy_vip,  "wy_vip.png");
        }
        return wy_vip;
    }
    public static void releaseWy_vip() {
        wy_vip = null;
    }

    private static Image wy_lv_level;
    public static Image getWy_lv_level() {
        if (wy_lv_level == null) {
            wy_lv_level = createImage(wy_lv_level,  "wy_lv_level.png");
        }
        return wy_lv_level;
    }
    public static void releaseWy_lv_level() {
        wy_lv_level = null;
    }

    /**
     * Each colour of number image (white, red, green and yellow) has its own field, so releasing
     * one colour leaves the others loaded.
     */
    private static Image wy_white_number;
    public static Image getWy_white_number() {
        if (wy_white_number == null) {
            wy_white_number = createImage(wy_white_number,  "wy_white_number.png");
        }
        return wy_white_number;
    }
    public static void releaseWy_white_number() {
        wy_white_number = null;
    }

    private static Image wy_red_number;
    public static Image getWy_red_number() {
        if (wy_red_number == null) {
            wy_red_number = createImage(wy_red_number,  "wy_red_number.png");
        }
        return wy_red_number;
    }
    public static void releaseWy_red_number() {
        wy_red_number = null;
    }

    private static Image wy_green_number;
    public static Image getWy_green_number() {
        if (wy_green_number == null) {
            wy_green_number = createImage(wy_green_number,  "wy_green_number.png");
        }
        return wy_green_number;
    }
    public static void releaseWy_green_number() {
        wy_green_number = null;
    }

    private static Image wy_yellow_number;
    public static Image getWy_yellow_number() {
        if (wy_yellow_number == null) {
            wy_yellow_number = createImage(wy_yellow_number,  "wy_yellow_number.png");
        }
        return wy_yellow_number;
    }
    public static void releaseWy_yellow_number() {
        wy_yellow_number = null;
    }

    /**
     * Not the same file as imgStar; both can be cached at the same time.
     */
    private static Image wy_star;
    public static Image getWy_star() {
        if (wy_star == null) {
            wy_star = createImage(wy_star,  "wy_star.png");
        }
        return wy_star;
    }
    public static void releaseWy_star() {
        wy_star = null;
    }

    private static Image wy_meche_level;
    public static Image getWy_meche_level() {
        if (wy_meche_level == null) {
            wy_meche_level = createImage(wy_meche_level,  "wy_meche_level.png");
        }
        return wy_meche_level;
    }
    public static void releaseWy_meche_level() {
        wy_meche_level = null;
    }

    private static Image wy_zhan;
    public static Image getWy_zhan() {
        if (wy_zhan == null) {
            wy_zhan = createImage(wy_zhan,  "wy_zhan.png");
        }
        return wy_zhan;
    }
    public static void releaseWy_zhan() {
        wy_zhan = null;
    }

    /**
     * wy_blood, wy_energy and wy_exp are three independent files, and imgExp further up is a
     * fourth, separate one.
     */
    private static Image wy_blood;
    public static Image getWy_blood() {
        if (wy_blood == null) {
            wy_blood = createImage(wy_blood,  "wy_blood.png");
        }
        return wy_blood;
    }
    public static void releaseWy_blood() {
        wy_blood = null;
    }

    private static Image wy_energy;
    public static Image getWy_energy() {
        if (wy_energy == null) {
            wy_energy = createImage(wy_energy,  "wy_energy.png");
        }
        return wy_energy;
    }
    public static void releaseWy_energy() {
        wy_energy = null;
    }

    private static Image wy_exp;
    public static Image getWy_exp() {
        if (wy_exp == null) {
            wy_exp = createImage(wy_exp,  "wy_exp.png");
        }
        return wy_exp;
    }
    public static void releaseWy_exp() {
        wy_exp = null;
    }

    /**
     * Each figure colour comes as a frame image and a figure image in two fields. Using one colour
     * needs both getters, and dropping it needs both release methods.
     */
    private static Image wy_figure_frame_green;
    public static Image getWy_figure_frame_green() {
        if (wy_figure_frame_green == null) {
            wy_figure_frame_green = createImage(wy_figure_frame_green,  "wy_figure_frame_green.png");
        }
        return wy_figure_frame_green;
    }
    public static void releaseWy_figure_frame_green() {
        wy_figure_frame_green = null;
    }

    private static Image wy_figure_green;
    public static Image getWy_figure_green() {
        if (wy_figure_green == null) {
            wy_figure_green = createImage(wy_figure_green,  "wy_figure_green.png");
        }
        return wy_figure_green;
    }
    public static void releaseWy_figure_green() {
        wy_figure_green = null;
    }

    private static Image wy_figure_frame_yellow;
    public static Image getWy_figure_frame_yellow() {
        if (wy_figure_frame_yellow == null) {
            wy_figure_frame_yellow = createImage(wy_figure_frame_yellow,  "wy_figure_frame_yellow.png");
        }
        return wy_figure_frame_yellow;
    }
    public static void releaseWy_figure_frame_yellow() {
        wy_figure_frame_yellow = null;
    }

    private static Image wy_figure_yellow;
    public static Image getWy_figure_yellow() {
        if (wy_figure_yellow == null) {
            wy_figure_yellow = createImage(wy_figure_yellow,  "wy_figure_yellow.png");
        }
        return wy_figure_yellow;
    }
    public static void releaseWy_figure_yellow() {
        wy_figure_yellow = null;
    }

    /**
     * The blue variants are numbered 0 and 1, and each is again split into a frame file and a
     * figure file, giving four blue fields in all.
     */
    private static Image wy_figure_frame_blue0;
    public static Image getWy_figure_frame_blue0() {
        if (wy_figure_frame_blue0 == null) {
            wy_figure_frame_blue0 = createImage(wy_figure_frame_blue0,  "wy_figure_frame_blue0.png");
        }
        return wy_figure_frame_blue0;
    }
    public static void releaseWy_figure_frame_blue0() {
        wy_figure_frame_blue0 = null;
    }

    private static Image wy_figure_blue0;
    public static Image getWy_figure_blue0() {
        if (wy_figure_blue0 == null) {
            wy_figure_blue0 = createImage(wy_figure_blue0,  "wy_figure_blue0.png");
        }
        return wy_figure_blue0;
    }
    public static void releaseWy_figure_blue0() {
        wy_figure_blue0 = null;
    }

    private static Image wy_figure_frame_blue1;
    public static Image getWy_figure_frame_blue1() {
        if (wy_figure_frame_blue1 == null) {
            wy_figure_frame_blue1 = createImage(wy_figure_frame_blue1,  "wy_figure_frame_blue1.png");
        }
        return wy_figure_frame_blue1;
    }
    public static void releaseWy_figure_frame_blue1() {
        wy_figure_frame_blue1 = null;
    }

    private static Image wy_figure_blue1;
    public static Image getWy_figure_blue1() {
        if (wy_figure_blue1 == null) {
            wy_figure_blue1 = createImage(wy_figure_blue1,  "wy_figure_blue1.png");
        }
        return wy_figure_blue1;
    }
    public static void releaseWy_figure_blue1() {
        wy_figure_blue1 = null;
    }

    private static Image wy_friend;
    public static Image getWy_friend() {
        if (wy_friend == null) {
            wy_friend = createImage(wy_friend,  "wy_friend.png");
        }
        return wy_friend;
    }
    public static void releaseWy_friend() {
        wy_friend = null;
    }

    /**
     * wy_gold_coin and wy_resource_coin further down are different files with separate caches.
     */
    private static Image wy_gold_coin;
    public static Image getWy_gold_coin() {
        if (wy_gold_coin == null) {
            wy_gold_coin = createImage(wy_gold_coin,  "wy_gold_coin.png");
        }
        return wy_gold_coin;
    }
    public static void releaseWy_gold_coin() {
        wy_gold_coin = null;
    }

    /**
     * wy_title_conter and wy_titile_rightandleft match files spelled exactly the same way, so each
     * field and its file must be renamed together.
     */
    private static Image wy_title_conter;
    public static Image getWy_title_conter() {
        if (wy_title_conter == null) {
            wy_title_conter = createImage(wy_title_conter,  "wy_title_conter.png");
        }
        return wy_title_conter;
    }
    public static void releaseWy_title_conter() {
        wy_title_conter = null;
    }

    private static Image wy_titile_rightandleft;
    public static Image getWy_titile_rightandleft() {
        if (wy_titile_rightandleft == null) {
            wy_titile_rightandleft = createImage(wy_titile_rightandleft,  "wy_titile_rightandleft.png");
        }
        return wy_titile_rightandleft;
    }
    public static void releaseWy_titile_rightandleft() {
        wy_titile_rightandleft = null;
    }

    /**
     * The 0 and 1 button sets each split into a leftright image and a center image, four fields in
     * all. They are unrelated to wy_button_01 and wy_button_02.
     */
    private static Image wy_button_1leftright;
    public static Image getWy_button_1leftright() {
        if (wy_button_1leftright == null) {
            wy_button_1leftright = createImage(wy_button_1leftright,  "wy_button_1leftright.png");
        }
        return wy_button_1leftright;
    }
    public static void releaseWy_button_1leftright() {
        wy_button_1leftright = null;
    }

    private static Image wy_button_0leftright;
    public static Image getWy_button_0leftright() {
        if (wy_button_0leftright == null) {
            wy_button_0leftright = createImage(wy_button_0leftright,  "wy_button_0leftright.png");
        }
        return wy_button_0leftright;
    }
    public static void releaseWy_button_0leftright() {
        wy_button_0leftright = null;
    }

    private static Image wy_button_1center;
    public static Image getWy_button_1center() {
        if (wy_button_1center == null) {
            wy_button_1center = createImage(wy_button_1center,  "wy_button_1center.png");
        }
        return wy_button_1center;
    }
    public static void releaseWy_button_1center() {
        wy_button_1center = null;
    }

    private static Image wy_button_0center;
    public static Image getWy_button_0center() {
        if (wy_button_0center == null) {
            wy_button_0center = createImage(wy_button_0center,  "wy_button_0center.png");
        }
        return wy_button_0center;
    }
    public static void releaseWy_button_0center() {
        wy_button_0center = null;
    }

    /**
     * Loading one of the two task frames does not load the other; each waits for its own first
     * get.
     */
    private static Image wy_task_frame;
    public static Image getWy_task_frame() {
        if (wy_task_frame == null) {
            wy_task_frame = createImage(wy_task_frame,  "wy_task_frame.png");
        }
        return wy_task_frame;
    }
    public static void releaseWy_task_frame() {
        wy_task_frame = null;
    }

    private static Image wy_task_frame_select;
    public static Image getWy_task_frame_select() {
        if (wy_task_frame_select == null) {
            wy_task_frame_select = createImage(wy_task_frame_select,  "wy_task_frame_select.png");
        }
        return wy_task_frame_select;
    }
    public static void releaseWy_task_frame_select() {
        wy_task_frame_select = null;
    }

    /**
     * These _rightleft and _center pieces for buttons 01 and 02 are four more fields, distinct
     * from the plain wy_button_01 and wy_button_02 images above.
     */
    private static Image wy_button_01_rightleft;
    public static Image getWy_button_01_rightleft() {
        if (wy_button_01_rightleft == null) {
            wy_button_01_rightleft = createImage(wy_button_01_rightleft,  "wy_button_01_rightleft.png");
        }
        return wy_button_01_rightleft;
    }
    public static void releaseWy_button_01_rightleft() {
        wy_button_01_rightleft = null;
    }

    private static Image wy_button_01_center;
    public static Image getWy_button_01_center() {
        if (wy_button_01_center == null) {
            wy_button_01_center = createImage(wy_button_01_center,  "wy_button_01_center.png");
        }
        return wy_button_01_center;
    }
    public static void releaseWy_button_01_center() {
        wy_button_01_center = null;
    }

    private static Image wy_button_02_rightleft;
    public static Image getWy_button_02_rightleft() {
        if (wy_button_02_rightleft == null) {
            wy_button_02_rightleft = createImage(wy_button_02_rightleft,  "wy_button_02_rightleft.png");
        }
        return wy_button_02_rightleft;
    }
    public static void releaseWy_button_02_rightleft() {
        wy_button_02_rightleft = null;
    }

    private static Image wy_button_02_center;
    public static Image getWy_button_02_center() {
        if (wy_button_02_center == null) {
            wy_button_02_center = createImage(wy_button_02_center,  "wy_button_02_center.png");
        }
        return wy_button_02_center;
    }
    public static void releaseWy_button_02_center() {
        wy_button_02_center = null;
    }

    /**
     * The yes and no task arrows are two files, and each getter loads only its own.
     */
    private static Image wy_task_arrow_yes;
    public static Image getWy_task_arrow_yes() {
        if (wy_task_arrow_yes == null) {
            wy_task_arrow_yes = createImage(wy_task_arrow_yes,  "wy_task_arrow_yes.png");
        }
        return wy_task_arrow_yes;
    }
    public static void releaseWy_task_arrow_yes() {
        wy_task_arrow_yes = null;
    }

    private static Image wy_task_arrow_no;
    public static Image getWy_task_arrow_no() {
        if (wy_task_arrow_no == null) {
            wy_task_arrow_no = createImage(wy_task_arrow_no,  "wy_task_arrow_no.png");
        }
        return wy_task_arrow_no;
    }
    public static void releaseWy_task_arrow_no() {
        wy_task_arrow_no = null;
    }

    private static Image wy_rand_name;
    public static Image getWy_rand_name() {
        if (wy_rand_name == null) {
            wy_rand_name = createImage(wy_rand_name,  "wy_rand_name.png");
        }
        return wy_rand_name;
    }
    public static void releaseWy_rand_name() {
        wy_rand_name = null;
    }

    /**
     * The four wy_loading images are separate fields. Code that frees them all must call all four
     * release methods, and each later get reloads its own file.
     */
    private static Image wy_loading;
    public static Image getWy_loading() {
        if (wy_loading == null) {
            wy_loading = createImage(wy_loading,  "wy_loading.png");
        }
        return wy_loading;
    }
    public static void releaseWy_loading() {
        wy_loading = null;
    }

    private static Image wy_loading_point;
    public static Image getWy_loading_point() {
        if (wy_loading_point == null) {
            wy_loading_point = createImage(wy_loading_point,  "wy_loading_point.png");
        }
        return wy_loading_point;
    }
    public static void releaseWy_loading_point() {
        wy_loading_point = null;
    }

    private static Image wy_loading_angle;
    public static Image getWy_loading_angle() {
        if (wy_loading_angle == null) {
            wy_loading_angle = createImage(wy_loading_angle,  "wy_loading_angle.png");
        }
        return wy_loading_angle;
    }
    public static void releaseWy_loading_angle() {
        wy_loading_angle = null;
    }

    private static Image wy_loading_center;
    public static Image getWy_loading_center() {
        if (wy_loading_center == null) {
            wy_loading_center = createImage(wy_loading_center,  "wy_loading_center.png");
        }
        return wy_loading_center;
    }
    public static void releaseWy_loading_center() {
        wy_loading_center = null;
    }

    private static Image wy_resource_coin;
    public static Image getWy_resource_coin() {
        if (wy_resource_coin == null) {
            wy_resource_coin = createImage(wy_resource_coin,  "wy_resource_coin.png");
        }
        return wy_resource_coin;
    }
    public static void releaseWy_resource_coin() {
        wy_resource_coin = null;
    }

    /**
     * The lightblue and yellow attack images, and the up and down choise images after them, are
     * four independent caches.
     */
    private static Image wy_attack_lightblue;
    public static Image getWy_attack_lightblue() {
        if (wy_attack_lightblue == null) {
            wy_attack_lightblue = createImage(wy_attack_lightblue,  "wy_attack_lightblue.png");
        }
        return wy_attack_lightblue;
    }
    public static void releaseWy_attack_lightblue() {
        wy_attack_lightblue = null;
    }

    private static Image wy_attack_yellow;
    public static Image getWy_attack_yellow() {
        if (wy_attack_yellow == null) {
            wy_attack_yellow = createImage(wy_attack_yellow,  "wy_attack_yellow.png");
        }
        return wy_attack_yellow;
    }
    public static void releaseWy_attack_yellow() {
        wy_attack_yellow = null;
    }

    private static Image wy_attack_choise_up;
    public static Image getWy_attack_choise_up() {
        if (wy_attack_choise_up == null) {
            wy_attack_choise_up = createImage(wy_attack_choise_up,  "wy_attack_choise_up.png");
        }
        return wy_attack_choise_up;
    }
    public static void releaseWy_attack_choise_up() {
        wy_attack_choise_up = null;
    }

    private static Image wy_attack_choise_down;
    public static Image getWy_attack_choise_down() {
        if (wy_attack_choise_down == null) {
            wy_attack_choise_down = createImage(wy_attack_choise_down,  "wy_attack_choise_down.png");
        }
        return wy_attack_choise_down;
    }
    public static void releaseWy_attack_choise_down() {
        wy_attack_choise_down = null;
    }

    /**
     * wy_main_menu, wy_record_contribution and wy_big_map use slash-prefixed paths, while
     * wy_point_percent and wy_car_frame after them do not.
     */
    private static Image wy_main_menu;
    public static Image getWy_main_menu() {
        if (wy_main_menu == null) {
            wy_main_menu = createImage(wy_main_menu, "/wy_main_menu.png");
        }
        return wy_main_menu;
    }
    public static void releaseWy_main_menu() {
        wy_main_menu = null;
    }

    private static Image wy_record_contribution;
    public static Image getWy_record_contribution() {
        if (wy_record_contribution == null) {
            wy_record_contribution = createImage(wy_record_contribution, "/wy_record_contribution.png");
        }
        return wy_record_contribution;
    }
    public static void releaseWy_record_contribution() {
        wy_record_contribution = null;
    }

    private static Image wy_big_map;
    public static Image getWy_big_map() {
        if (wy_big_map == null) {
            wy_big_map = createImage(wy_big_map, "/wy_big_map.png");
        }
        return wy_big_map;
    }
    public static void releaseWy_big_map() {
        wy_big_map = null;
    }
    private static Image wy_point_percent;
    public static Image getWy_point_percent() {
        if (wy_point_percent == null) {
            wy_point_percent = createImage(wy_point_percent, "wy_point_percent.png");
        }
        return wy_point_percent;
    }
    public static void releaseWy_point_percent() {
        wy_point_percent = null;
    }

    private static Image wy_car_frame;
    public static Image getWy_car_frame() {
        if (wy_car_frame == null) {
            wy_car_frame = createImage(wy_car_frame, "wy_car_frame.png");
        }
        return wy_car_frame;
    }
    public static void releaseWy_car_frame() {
        wy_car_frame = null;
    }
    /**
     * wy_lattice_frame uses a slash-prefixed path and wy_lattice_state below does not; both forms
     * reach Tool.createImage unchanged.
     */
    private static Image wy_lattice_frame;

    public static Image getWy_lattice_frame() {
        if (wy_lattice_frame == null) {
            wy_lattice_frame = createImage(wy_lattice_frame, "/wy_lattice_frame.png");
        }
        return wy_lattice_frame;
    }
    public static void releaseWy_lattice_frame() {
        wy_lattice_frame = null;
    }
    private static Image wy_lattice_state;
    public static Image getWy_lattice_state() {
        if (wy_lattice_state == null) {
            wy_lattice_state = createImage(wy_lattice_state, "wy_lattice_state.png");
        }
        return wy_lattice_state;
    }
    public static void releaseWy_lattice_state() {
        wy_lattice_state = null;
    }

    /**
     * achievement_number_img is cached apart from the coloured wy_ number images, and releasing
     * those leaves it loaded.
     */
    private static Image achievement_number_img;
    public static Image getAchievement_number_img() {
        if (achievement_number_img == null) {
            achievement_number_img = createImage(achievement_number_img, "/achievement_number_img.png");
        }
        return achievement_number_img;
    }
    public static void releaseAchievement_number_img() {
        achievement_number_img = null;
    }

    /**
     * imgTopLeft and imgTopRight are .bmp files with different suffixes on their names, so they
     * read two distinct files.
     */
    private static Image imgTopLeft;
    public static Image getImgTopLeft() {
        if (imgTopLeft == null) {
            imgTopLeft = createImage(imgTopLeft, "topleft!15!5.bmp");
        }
        return imgTopLeft;
    }
    public static void releaseImgTopLeft() {
        imgTopLeft = null;
    }

    private static Image imgTopRight;
    public static Image getImgTopRight() {
        if (imgTopRight == null) {
            imgTopRight = createImage(imgTopRight, "topright!12!4.bmp");
        }
        return imgTopRight;
    }
    public static void releaseImgTopRight() {
        imgTopRight = null;
    }

    /**
     * imgMapPoint reads the mapcity file, so the field and file names differ.
     */
    private static Image imgMapPoint;
    public static Image getImgMapPoint() {
        if (imgMapPoint == null) {
            imgMapPoint = createImage(imgMapPoint, "mapcity!150!30.png");
        }
        return imgMapPoint;
    }
    public static void releaseImgMapPoint() {
        imgMapPoint = null;
    }

    /**
     * imgMapLoad, like every image here, stays cached until its own release method runs.
     */
    private static Image imgMapLoad;
    public static Image getImgMapLoad() {
        if (imgMapLoad == null) {
            imgMapLoad = createImage(imgMapLoad, "mapload!23!15.png");
        }
        return imgMapLoad;
    }
    public static void releaseImgMapLoad() {
        imgMapLoad = null;
    }

    // Loads the image only when the given one is not loaded yet
    public static Image createImage(Image img, String string) {
        // The null check repeats the getters' own check, so when called from any getter, img is
        // always null and Tool.createImage receives null as its first argument. A caller that
        // passes a non-null img gets it back unchanged, with no load. For example,
        // createImage(null, "x.png") returns whatever Tool.createImage(null, "x.png") returns,
        // while createImage(loaded, "x.png") returns loaded.
        return (img == null ? Tool.createImage(img, string) : img);
    }


    /**
     * chatExpression is declared after createImage but follows the same lazy pattern, and it is
     * unrelated to imgEmotion.
     */
    private static Image chatExpression;
    public static Image getChatExpression() {
        if (chatExpression == null) {
            chatExpression = createImage(chatExpression, "chatExpression.png");
        }
        return chatExpression;
    }
    public static void releaseChatExpression() {
        chatExpression = null;
    }

    /**
     * Has an empty body, so calling it loads nothing; every image is loaded only through its own
     * getter.
     */
    static void initImage(){
    }

}
