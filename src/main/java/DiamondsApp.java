/*
 * Runs a jewellery catalogue MIDlet that either starts straight away or first hands an ad
 * configuration to a VservManager, depending on VservManager.startMainApp. The main path shows a
 * loading screen, registers spinner resources, loads nineteen images into fields, then builds a
 * main screen with three category buttons. The category, help and exit screens are built by
 * methods that read those preloaded image fields and the shared Back, Exit and Help commands. The
 * images must therefore be loaded before any category screen is built. helpCommand is assigned
 * only in constructorMainApp.
 */
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Acts as its own command listener, but actionPerformed reacts only to the Exit command; other
 * screens get dedicated listener objects.
 */
public class DiamondsApp extends MIDlet implements ActionListener { 
    
    /**
     * Each category and help screen is created anew on every call of its init method, so these
     * fields always point at the most recently built instance.
     */
    private Screen mainScreen,chainsScreen,ringsScreen,watchesScreen,helpScreen;
    private Button chainsButton,ringsButton,watchesButton;
    private Command  backCommand,exitCommand,helpCommand;
    private Picture mainPicture,chainPic1,chainPic2,chainPic3,chainPic4,chainPic5,
            chainPic6,ringPic1,ringPic2,ringPic3,ringPic4,ringPic5,ringPic6,watchPic1,watchPic2,
            watchPic3,watchPic4,watchPic5,watchPic6;
    /**
     * Filled once in startMainApp; pictures on the category screens wrap these same Image objects
     * rather than loading them again.
     */
    private Image mainImage,chainImage1,chainImage2,chainImage3,chainImage4,chainImage5,
            chainImage6,ringImage1,ringImage2,ringImage3,ringImage4,ringImage5,ringImage6,watchImage1,
            watchImage2,watchImage3,watchImage4,watchImage5,watchImage6;
    private Group chainGroup,ringGroup,watchGroup;
   
    private Header mainHeader,chainsHeader,ringsHeader,watchesHeader,helpHeader;
    private Dialog exitDialog;
    private Button yesButton,noButton;
    private TextArea aboutText;       
    private Screen loadingScreen;
     
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    /**
     * Static flag that keeps the ad start-up path in startApp from running more than once; nothing
     * in this class resets it.
     */
    static boolean isStartInstanceRunning;

    public void Splash()
     {
        
     }

    // SHOWS THE LOADING SCREEN, LOADS THE IMAGES AND BUILDS THE MAIN SCREEN
     public void startMainApp() 
    {
         
        //registering main class object
           ResourceCache.init(this);
            // Besides being shown while images load, a non-null loadingScreen tells startApp that
            // the main app has already started.
            loadingScreen = new Screen("Loading the pictures, please wait...");
            loadingScreen.setScrollable(false);
            // The loading screen's size is used so the splash picture fills it exactly.
            int width  = loadingScreen.getWidth();
            int height = loadingScreen.getHeight();
            loadingScreen.getStyle().setColor(0x000000);
            
            try
            {
              Picture pic = new Picture();
              pic.setHeight(height);
              pic.setWidth(width);
              pic.getStyle().setColor(0xffffff);
              // The splash image is scaled to the full screen here and loaded again unscaled as
              // mainImage later. A failure only prints to the error stream, and the loading screen
              // is still shown without a picture.
              pic.setImage(Image.load("/img1.jpg").getScaled(width, height)); 
              loadingScreen.addItem(pic);
              
            }
            catch(Exception exp)
            {
                System.err.println("Error message"+exp.getMessage());
            }
            
             loadingScreen.setTicker(Ticker.withDelay(1000));
             
             // Shown before the slow image loads below, so the user sees it while they run.
             loadingScreen.show();
             
              try {
            // Failing to open the resource file or read its sequence throws IOException, which is
            // swallowed; the app then runs without registered spinners.
            ResourceFile res = ResourceFile.open("/diamond.res");

            SpinnerManager.instance().register(res.getSequence("spinners"));

        } catch (IOException ioe) {
            // missing spinner resources are ignored
        }
         	
     // LOADING IMAGES
         try{
         
         // All nineteen loads share one try block, so the first IOException skips every later load
         // and leaves those fields null. The error dialog is shown, and buildMainScreen still runs
         // afterwards.
         mainImage = Image.load("/img1.jpg");
         chainImage1= Image.load("/img2.jpg");
         chainImage2= Image.load("/img4.jpg");
         chainImage3= Image.load("/img5.jpg");
         chainImage4= Image.load("/img6.jpg");
         chainImage5= Image.load("/img7.jpg");
         chainImage6= Image.load("/img8.jpg");
         ringImage1 = Image.load("/img9.jpg");
         ringImage2 = Image.load("/img10.jpg");
         ringImage3 = Image.load("/img11.jpg");
         ringImage4 = Image.load("/img12.jpg");
         ringImage5 = Image.load("/img13.jpg");
         ringImage6 = Image.load("/img15.jpg");
         watchImage1= Image.load("/img16.jpg");
         watchImage2 = Image.load("/img17.jpg");
         watchImage3  = Image.load("/img19.jpg");
         watchImage4  = Image.load("/img20.jpg");
         watchImage5  = Image.load("/img21.jpg");
        watchImage6  = Image.load("/img22.jpg");
      }catch(IOException ioe){

          Dialog.showMessage("Error", "Image could not load", "okay","cancel");
     }
         // Replaces the loading screen with the main screen once loading has finished or failed.
         buildMainScreen();
    }
     
    private void buildMainScreen(){
        
            
                 mainScreen = new Screen("");
         // TO SET THE TITLE OF THE FORMS
          mainScreen.setTitle("Diamonds");
      // TO SET THE LAYOUT OF MAIN SCREEN
          mainScreen.setLayout(new Layout(2));
          mainScreen.setScrollable(false);
       // TO FIT THE IMAGE TO SCREEN
          mainPicture = new Picture(mainImage);
          // The picture takes two fifths of the screen width, e.g. a 240-pixel-wide screen gives
          // (int)(240/2.5) = 96.
          mainPicture.setWidth((int)(mainScreen.getWidth()/2.5));
          
          // TO BUILDING BUTTONS
          chainsButton = new Button("Diamond Chains");
          // Each button action object is given this midlet instance.
          chainsButton.setAction(new ChainsListener(this));
          ringsButton = new Button("Diamond Rings");
          ringsButton.setAction(new RingsListener(this))  ;        
          watchesButton = new Button("Diamond Watches");
          watchesButton.setAction(new WatchesListener(this));
       
          // Exit and Back are recreated on every build, so the == test in actionPerformed compares
          // against the instance added to the current main screen.
          exitCommand = new Command("Exit");
          // The listener is set several times in this method; the last call installs a
          // MainListener in place of this object.
          mainScreen.setCommandListener(this);        
          backCommand = new Command("Back");
          mainScreen.setCommandListener(this);
          
          //BUILDING HEADER
          mainHeader = new Header(this);
           mainHeader.init();
          // The header gets a tenth of the screen width, e.g. 240 gives 24.
          mainHeader.setWidth(mainScreen.getWidth()/10);
         
          // ADDING ITEMS IN THE MAIN SCREEN
          mainScreen.addItem(mainHeader);
          mainScreen.addItem(mainPicture);    
          mainScreen.addItem(chainsButton);
          mainScreen.addItem(ringsButton);
          mainScreen.addItem(watchesButton);
          
          mainScreen.addCommand(exitCommand);
          mainScreen.setCommandListener(this);
          // helpCommand is not created here; it holds whatever constructorMainApp assigned.
          mainScreen.addCommand(helpCommand);
          mainScreen.setCommandListener(new MainListener(this));
          mainScreen.show();
    }
    // EXIT DIALOG
    public void ExitDialog()
    {
        // A new dialog and new Yes/No buttons are built on every call; each button's action object
        // receives this midlet.
        exitDialog = new Dialog("Exit");     
        exitDialog.setLayout(new Layout(2));    
        yesButton = new Button("Yes");
        yesButton.setStyle(4);
        yesButton.setAction(new YesListener(this));
        noButton = new Button("No");
        noButton.setStyle(4);
        noButton.setAction(new NoListener(this));       
        exitDialog.addItem(yesButton);
        exitDialog.addItem(noButton);
        exitDialog.show();          
    }
 
    public void pauseMainApp() 
    {
       
    }   

    public void destroyApp(boolean unconditional) 
    {
       
    }

    /**
     * Only the Exit command is handled. ExitDialog already calls show, so the dialog's show is
     * invoked twice.
     */
    public void actionPerformed(CommandEvent ev)
    {
       if(ev.getCommand() == exitCommand){
           
         ExitDialog();
         exitDialog.show();
      }
    }

    /**
     * Builds and shows a fresh chains screen from the preloaded chain images. It needs
     * startMainApp to have loaded those images and a backCommand to exist. Every call replaces the
     * previous screen, pictures, header and group stored on the midlet.
     */
    static void initChainsScreen(DiamondsApp midlet) {
        // building chains screen
        midlet.chainsScreen = new Screen("Diamond Chains");
        midlet.chainsScreen.setLayout(new Layout(2));
        // wrapping the image
        midlet.chainsScreen.setWrapping(true);        
     // creating the pictures
      midlet.chainPic1 = new Picture(midlet.chainImage1);
      midlet.chainPic2 = new Picture(midlet.chainImage2);
      midlet.chainPic3 = new Picture(midlet.chainImage3);
      midlet.chainPic4 = new Picture(midlet.chainImage4);
      midlet.chainPic5 = new Picture(midlet.chainImage5);
      midlet.chainPic6 = new Picture(midlet.chainImage6);
      midlet.chainsHeader = new Header(midlet);
      midlet.chainsHeader.init();
       midlet.chainsHeader.setWidth(midlet.chainsScreen.getWidth()/10);      
           // Unlike the main screen's header, headers on category screens are disabled.
           midlet.chainsHeader.setEnabled(false);
    //creating image group
      midlet.chainGroup = new Group(new Layout(1));
      // The six pictures go into one reversed group that is added after the header.
      midlet.chainGroup.setReversed(true);        
      midlet.chainsScreen.addItem(midlet.chainsHeader);  
      midlet.chainGroup.addItem(midlet.chainPic1);
      midlet.chainGroup.addItem(midlet.chainPic2);
      midlet.chainGroup.addItem(midlet.chainPic3);
      midlet.chainGroup.addItem(midlet.chainPic4);
      midlet.chainGroup.addItem(midlet.chainPic5);
      midlet.chainGroup.addItem(midlet.chainPic6);
      midlet.chainsScreen.addItem(midlet.chainGroup);        
     //  adding back command
      midlet.chainsScreen.addCommand(midlet.backCommand);        
      midlet.chainsScreen.setCommandListener(new ChainsBackListener(midlet));                
      midlet.chainsScreen.show();  
    }

    /**
     * Same construction as the chains screen, using the ring images and a RingsBackListener.
     */
    static void initRingsScreen(DiamondsApp midlet) {
        
        // building rings screen
        midlet.ringsScreen = new Screen("Diamond Rings");
        midlet.ringsScreen.setLayout(new Layout(2));
        // wrapping the image
        midlet.ringsScreen.setWrapping(true);        
     // creating the pictures
  
    midlet.ringPic1 = new Picture(midlet.ringImage1);
    midlet.ringPic2 = new Picture(midlet.ringImage2);
    midlet.ringPic3 = new Picture(midlet.ringImage3);
    midlet.ringPic4 = new Picture(midlet.ringImage4);
    midlet.ringPic5 = new Picture(midlet.ringImage5);
    midlet.ringPic6 = new Picture(midlet.ringImage6);        
    midlet.ringsHeader = new Header(midlet);
    midlet.ringsHeader.init();
       midlet.ringsHeader.setWidth(midlet.ringsScreen.getWidth()/10);      
           midlet.ringsHeader.setEnabled(false);
    //creating image group
      midlet.ringGroup = new Group(new Layout(1));
      midlet.ringGroup.setReversed(true);       
      midlet.ringsScreen.addItem(midlet.ringsHeader);  
      midlet.ringGroup.addItem(midlet.ringPic1);
      midlet.ringGroup.addItem(midlet.ringPic2);
      midlet.ringGroup.addItem(midlet.ringPic3);
      midlet.ringGroup.addItem(midlet.ringPic4);
      midlet.ringGroup.addItem(midlet.ringPic5);
      midlet.ringGroup.addItem(midlet.ringPic6);
      midlet.ringsScreen.addItem(midlet.ringGroup);        
     //  adding back command
      midlet.ringsScreen.addCommand(midlet.backCommand);        
      midlet.ringsScreen.setCommandListener(new RingsBackListener(midlet));                
      midlet.ringsScreen.show();
        
        
    }

    /**
     * Same construction as the chains screen, using the watch images and a WatchesBackListener.
     */
    static void initWatchesScreen(DiamondsApp midlet) {
        // building watches screen
        midlet.watchesScreen = new Screen("Diamond Watches");
        midlet.watchesScreen.setLayout(new Layout(2));
        // wrapping the image
        midlet.watchesScreen.setWrapping(true);        
        // creating the pictures
        midlet.watchPic1 = new Picture(midlet.watchImage1);
        midlet.watchPic2 = new Picture(midlet.watchImage2);
        midlet.watchPic3 = new Picture(midlet.watchImage3);
        midlet.watchPic4 = new Picture(midlet.watchImage4);
        midlet.watchPic5 = new Picture(midlet.watchImage5);
        midlet.watchPic6 = new Picture(midlet.watchImage6);        
        midlet.watchesHeader = new Header(midlet);
        midlet.watchesHeader.init();
        midlet.watchesHeader.setWidth(midlet.watchesScreen.getWidth()/10);      
        midlet.watchesHeader.setEnabled(false);
        //creating image group
        midlet.watchGroup = new Group(new Layout(1));
        midlet.watchGroup.setReversed(true);        
        midlet.watchesScreen.addItem(midlet.watchesHeader);  
        midlet.watchGroup.addItem(midlet.watchPic1);
         midlet.watchGroup.addItem(midlet.watchPic2);
         midlet.watchGroup.addItem(midlet.watchPic3);
         midlet.watchGroup.addItem(midlet.watchPic4);
         midlet.watchGroup.addItem(midlet.watchPic5);
         midlet.watchGroup.addItem(midlet.watchPic6);
        midlet.watchesScreen.addItem(midlet.watchGroup);        
        //  adding back command
        midlet.watchesScreen.addCommand(midlet.backCommand);        
        midlet.watchesScreen.setCommandListener(new WatchesBackListener(midlet));                
        midlet.watchesScreen.show();
    }

    /**
     * Builds a help screen whose text is read-only and cannot take focus. Its header width is a
     * twelfth of the screen rather than a tenth.
     */
    static void initHelpScreen(DiamondsApp midlet) {
        midlet.helpScreen = new Screen("Help&About");
        midlet.helpScreen.setLayout(new Layout(2));
       
        midlet.aboutText = new TextArea("\n\nStay upto-date "                
                + "with Diamond jewels:).\n\nCompany ACME\n\nDiamondsApp "
                + "Version 2.1 by Jane Doe .\n\n");
         midlet.aboutText.setEditable(false);
         midlet.aboutText.setFocusable(false);
         midlet.aboutText.getStyle().setListener(null);
         midlet.aboutText.setWordWrap(true);                
         midlet.helpScreen.addCommand(midlet.backCommand);
         midlet.helpScreen.setCommandListener(new HelpBackListener(midlet));
         midlet.helpHeader = new Header(midlet);
         midlet.helpHeader.init();
         midlet.helpHeader.setWidth(midlet.helpScreen.getWidth()/12);
         midlet.helpScreen.addItem(midlet.helpHeader);
         midlet.helpScreen.addItem(midlet.aboutText);
         midlet.helpScreen.show();
    }

    /**
     * Static entry point that lets code holding only the midlet rebuild the main screen, which
     * creates a new Screen each time.
     */
    static void rebuildMainScreen(DiamondsApp midlet) {
         
         midlet.buildMainScreen();
    }

    public void pauseApp() {
        // Pausing is forwarded only once the main app is in charge; on the ad path a pause is
        // ignored.
        if (VservManager.startMainApp==false)
        return;
        pauseMainApp();
    }

    /**
     * Creates the three shared commands. buildMainScreen later replaces Back and Exit but keeps
     * this Help instance.
     */
    public void constructorMainApp() {

     //commands
         backCommand = new Command("Back");
         exitCommand = new Command("Exit");
         helpCommand = new Command("Help");
    }

    protected void startApp() {
                // When the main app is enabled, startMainApp runs only on the first start; a
                // resume after a pause finds loadingScreen set and keeps the current screen.
                if(VservManager.startMainApp){
                //run the MIDLET once; a resume after a pause keeps the current screen
                   if(loadingScreen == null)
                       startMainApp();
                   return;
                }
        // On the ad path, repeated startApp calls return at once after the first.
        if (isStartInstanceRunning)
            return;
        else
            isStartInstanceRunning = true;
        
        // Configuration is passed to VservManager as string key/value pairs, including booleans
        // and numbers.
        configHashTable = new Hashtable();

        // cache initialise
        configHashTable.put("cache", "YOUR_ZONE_ID");

        configHashTable.put("staticAdOnlyOnFailure", "false");

        // Zone id initialise
        configHashTable.put("zoneId","YOUR_ZONE_ID");

        configHashTable.put("viewMandatory", "true");

        // position of the Static ad
        configHashTable.put("staticAdPosition", "0");

        // when the ads are shown
        configHashTable.put("showAt", "both");

        //Screen resolutions of which we need ads
        String screenResolutions = "352x288|300x250|216x162|168x126|120x90";
        // Supported resolutions are width-x-height pairs separated by '|'.
        configHashTable.put("supportedScreens", screenResolutions);
        
        // ads enabled
        configHashTable.put("showAds", "true");

        // The manager receives this midlet and the config, and showAtStart begins the ad flow.
        VservManager vservManager = new VservManager(this,configHashTable);
        vservManager.showAtStart();
     }
  
}
