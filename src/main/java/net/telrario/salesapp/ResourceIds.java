/*
 * Holds Android resource ids as static int fields, grouped into nested holder classes by resource
 * kind: colours, drawables, views, layouts, bools, menus, mipmaps, strings and styles. Each holder
 * has decimal literal fields whose names spell the same value in hex. Every holder except BoolIds
 * also has readable aliases copied from the generated R class. No type here has methods or
 * instances; callers read fields such as ResourceIds.ViewIds.toolbar directly. Each nested class
 * is initialized on its first field access, and that is when its aliases read their R values.
 */
package net.telrario.salesapp;

// Resource ids grouped by resource type; each field is named after the hex id it holds.
public final class ResourceIds {
	/**
	 * Private and empty, so the outer class serves only as a namespace for the nested holders.
	 * Nothing outside can create one, and it declares no fields of its own.
	 */
	private ResourceIds() {
	}
	
	/**
	 * Colour ids. Every literal field here is named id_7f05..., and the aliases come from R.color,
	 * so a new literal belongs in this group only if its hex name has that same prefix.
	 */
	public static final class ColorIds {
		private ColorIds() {
		}
		
		/**
		 * Name and value are one number in two bases: 0x7f050000 is 2131034112, and adding 0x1d
		 * (29) gives 2131034141. When adding a field, compute the decimal from the hex name this
		 * way. A typo in either half leaves a field whose name points at a different id than its
		 * value.
		 */
		public static int id_7f05001d = 2131034141;
		public static int id_7f05001e = 2131034142;
		public static int id_7f050023 = 2131034147;
		public static int id_7f050024 = 2131034148;
		public static int id_7f050025 = 2131034149;
		public static int id_7f05003c = 2131034172;
		public static int id_7f05003d = 2131034173;
		public static int id_7f05003e = 2131034174;
		public static int id_7f05003f = 2131034175;
		public static int id_7f050040 = 2131034176;
		public static int id_7f050041 = 2131034177;
		public static int id_7f050042 = 2131034178;
		public static int id_7f050043 = 2131034179;
		public static int id_7f050044 = 2131034180;
		public static int id_7f050045 = 2131034181;
		public static int id_7f050049 = 2131034185;
		public static int id_7f05004a = 2131034186;
		public static int id_7f05004c = 2131034188;
		/**
		 * The literal list is ascending but not contiguous. It jumps here from 0x4c to 0x8d, and
		 * next from 0x95 to 0x2f3, so neighbouring fields need not differ by one and no value can
		 * be found by counting lines.
		 */
		public static int id_7f05008d = 2131034253;
		public static int id_7f050094 = 2131034260;
		public static int id_7f050095 = 2131034261;
		/**
		 * From here the run is nearly unbroken up to 0x3fb, with short skips at 0x324 to 0x325,
		 * 0x350 to 0x352 and 0x3a5 to 0x3a6.
		 */
		public static int id_7f0502f3 = 2131034867;
		public static int id_7f0502f4 = 2131034868;
		public static int id_7f0502f5 = 2131034869;
		public static int id_7f0502f6 = 2131034870;
		public static int id_7f0502f7 = 2131034871;
		public static int id_7f0502f8 = 2131034872;
		public static int id_7f0502f9 = 2131034873;
		public static int id_7f0502fa = 2131034874;
		public static int id_7f0502fb = 2131034875;
		public static int id_7f0502fc = 2131034876;
		public static int id_7f0502fd = 2131034877;
		public static int id_7f0502fe = 2131034878;
		public static int id_7f0502ff = 2131034879;
		public static int id_7f050300 = 2131034880;
		public static int id_7f050301 = 2131034881;
		public static int id_7f050302 = 2131034882;
		public static int id_7f050303 = 2131034883;
		public static int id_7f050304 = 2131034884;
		public static int id_7f050305 = 2131034885;
		public static int id_7f050306 = 2131034886;
		public static int id_7f050307 = 2131034887;
		public static int id_7f050308 = 2131034888;
		public static int id_7f050309 = 2131034889;
		public static int id_7f05030a = 2131034890;
		public static int id_7f05030b = 2131034891;
		public static int id_7f05030c = 2131034892;
		public static int id_7f05030d = 2131034893;
		public static int id_7f05030e = 2131034894;
		public static int id_7f05030f = 2131034895;
		public static int id_7f050310 = 2131034896;
		public static int id_7f050311 = 2131034897;
		public static int id_7f050312 = 2131034898;
		public static int id_7f050313 = 2131034899;
		public static int id_7f050314 = 2131034900;
		public static int id_7f050315 = 2131034901;
		public static int id_7f050316 = 2131034902;
		public static int id_7f050317 = 2131034903;
		public static int id_7f050318 = 2131034904;
		public static int id_7f050319 = 2131034905;
		public static int id_7f05031a = 2131034906;
		public static int id_7f05031b = 2131034907;
		public static int id_7f05031c = 2131034908;
		public static int id_7f05031d = 2131034909;
		public static int id_7f05031e = 2131034910;
		public static int id_7f05031f = 2131034911;
		public static int id_7f050320 = 2131034912;
		public static int id_7f050321 = 2131034913;
		public static int id_7f050322 = 2131034914;
		public static int id_7f050323 = 2131034915;
		public static int id_7f050326 = 2131034918;
		public static int id_7f050327 = 2131034919;
		public static int id_7f050328 = 2131034920;
		public static int id_7f050329 = 2131034921;
		public static int id_7f05032a = 2131034922;
		public static int id_7f05032b = 2131034923;
		public static int id_7f05032c = 2131034924;
		public static int id_7f05032d = 2131034925;
		public static int id_7f05032e = 2131034926;
		public static int id_7f05032f = 2131034927;
		public static int id_7f050330 = 2131034928;
		public static int id_7f050331 = 2131034929;
		public static int id_7f050332 = 2131034930;
		public static int id_7f050333 = 2131034931;
		public static int id_7f050334 = 2131034932;
		public static int id_7f050335 = 2131034933;
		public static int id_7f050336 = 2131034934;
		public static int id_7f050337 = 2131034935;
		public static int id_7f050338 = 2131034936;
		public static int id_7f050339 = 2131034937;
		public static int id_7f05033a = 2131034938;
		public static int id_7f05033b = 2131034939;
		public static int id_7f05033c = 2131034940;
		public static int id_7f05033d = 2131034941;
		public static int id_7f05033e = 2131034942;
		public static int id_7f05033f = 2131034943;
		public static int id_7f050340 = 2131034944;
		public static int id_7f050341 = 2131034945;
		public static int id_7f050342 = 2131034946;
		public static int id_7f050343 = 2131034947;
		public static int id_7f050344 = 2131034948;
		public static int id_7f050345 = 2131034949;
		public static int id_7f050346 = 2131034950;
		public static int id_7f050347 = 2131034951;
		public static int id_7f050348 = 2131034952;
		public static int id_7f050349 = 2131034953;
		public static int id_7f05034a = 2131034954;
		public static int id_7f05034b = 2131034955;
		public static int id_7f05034c = 2131034956;
		public static int id_7f05034d = 2131034957;
		public static int id_7f05034e = 2131034958;
		public static int id_7f05034f = 2131034959;
		public static int id_7f050353 = 2131034963;
		public static int id_7f050354 = 2131034964;
		public static int id_7f050355 = 2131034965;
		public static int id_7f050356 = 2131034966;
		public static int id_7f050357 = 2131034967;
		public static int id_7f050358 = 2131034968;
		public static int id_7f050359 = 2131034969;
		public static int id_7f05035a = 2131034970;
		public static int id_7f05035b = 2131034971;
		public static int id_7f05035c = 2131034972;
		public static int id_7f05035d = 2131034973;
		public static int id_7f05035e = 2131034974;
		public static int id_7f05035f = 2131034975;
		public static int id_7f050360 = 2131034976;
		public static int id_7f050361 = 2131034977;
		public static int id_7f050362 = 2131034978;
		public static int id_7f050363 = 2131034979;
		public static int id_7f050364 = 2131034980;
		public static int id_7f050365 = 2131034981;
		public static int id_7f050366 = 2131034982;
		public static int id_7f050367 = 2131034983;
		public static int id_7f050368 = 2131034984;
		public static int id_7f050369 = 2131034985;
		public static int id_7f05036a = 2131034986;
		public static int id_7f05036b = 2131034987;
		public static int id_7f05036c = 2131034988;
		public static int id_7f05036d = 2131034989;
		public static int id_7f05036e = 2131034990;
		public static int id_7f05036f = 2131034991;
		public static int id_7f050370 = 2131034992;
		public static int id_7f050371 = 2131034993;
		public static int id_7f050372 = 2131034994;
		public static int id_7f050373 = 2131034995;
		public static int id_7f050374 = 2131034996;
		public static int id_7f050375 = 2131034997;
		public static int id_7f050376 = 2131034998;
		public static int id_7f050377 = 2131034999;
		public static int id_7f050378 = 2131035000;
		public static int id_7f050379 = 2131035001;
		public static int id_7f05037a = 2131035002;
		public static int id_7f05037b = 2131035003;
		public static int id_7f05037c = 2131035004;
		public static int id_7f05037d = 2131035005;
		public static int id_7f05037e = 2131035006;
		public static int id_7f05037f = 2131035007;
		public static int id_7f050380 = 2131035008;
		public static int id_7f050381 = 2131035009;
		public static int id_7f050382 = 2131035010;
		public static int id_7f050383 = 2131035011;
		public static int id_7f050384 = 2131035012;
		public static int id_7f050385 = 2131035013;
		public static int id_7f050386 = 2131035014;
		public static int id_7f050387 = 2131035015;
		public static int id_7f050388 = 2131035016;
		public static int id_7f050389 = 2131035017;
		public static int id_7f05038a = 2131035018;
		public static int id_7f05038b = 2131035019;
		public static int id_7f05038c = 2131035020;
		public static int id_7f05038d = 2131035021;
		public static int id_7f05038e = 2131035022;
		public static int id_7f05038f = 2131035023;
		public static int id_7f050390 = 2131035024;
		public static int id_7f050391 = 2131035025;
		public static int id_7f050392 = 2131035026;
		public static int id_7f050393 = 2131035027;
		public static int id_7f050394 = 2131035028;
		public static int id_7f050395 = 2131035029;
		public static int id_7f050396 = 2131035030;
		public static int id_7f050397 = 2131035031;
		public static int id_7f050398 = 2131035032;
		public static int id_7f050399 = 2131035033;
		public static int id_7f05039a = 2131035034;
		public static int id_7f05039b = 2131035035;
		public static int id_7f05039c = 2131035036;
		public static int id_7f05039d = 2131035037;
		public static int id_7f05039e = 2131035038;
		public static int id_7f05039f = 2131035039;
		public static int id_7f0503a0 = 2131035040;
		public static int id_7f0503a1 = 2131035041;
		public static int id_7f0503a2 = 2131035042;
		public static int id_7f0503a3 = 2131035043;
		public static int id_7f0503a4 = 2131035044;
		public static int id_7f0503a7 = 2131035047;
		public static int id_7f0503a8 = 2131035048;
		public static int id_7f0503a9 = 2131035049;
		public static int id_7f0503aa = 2131035050;
		public static int id_7f0503ab = 2131035051;
		public static int id_7f0503ac = 2131035052;
		public static int id_7f0503ad = 2131035053;
		public static int id_7f0503ae = 2131035054;
		public static int id_7f0503af = 2131035055;
		public static int id_7f0503b0 = 2131035056;
		public static int id_7f0503b1 = 2131035057;
		public static int id_7f0503b2 = 2131035058;
		public static int id_7f0503b3 = 2131035059;
		public static int id_7f0503b4 = 2131035060;
		public static int id_7f0503b5 = 2131035061;
		public static int id_7f0503b6 = 2131035062;
		public static int id_7f0503b7 = 2131035063;
		public static int id_7f0503b8 = 2131035064;
		public static int id_7f0503b9 = 2131035065;
		public static int id_7f0503ba = 2131035066;
		public static int id_7f0503bb = 2131035067;
		public static int id_7f0503bc = 2131035068;
		public static int id_7f0503bd = 2131035069;
		public static int id_7f0503be = 2131035070;
		public static int id_7f0503bf = 2131035071;
		public static int id_7f0503c0 = 2131035072;
		public static int id_7f0503c1 = 2131035073;
		public static int id_7f0503c2 = 2131035074;
		public static int id_7f0503c3 = 2131035075;
		public static int id_7f0503c4 = 2131035076;
		public static int id_7f0503c5 = 2131035077;
		public static int id_7f0503c6 = 2131035078;
		public static int id_7f0503c7 = 2131035079;
		public static int id_7f0503c8 = 2131035080;
		public static int id_7f0503c9 = 2131035081;
		public static int id_7f0503ca = 2131035082;
		public static int id_7f0503cb = 2131035083;
		public static int id_7f0503cc = 2131035084;
		public static int id_7f0503cd = 2131035085;
		public static int id_7f0503ce = 2131035086;
		public static int id_7f0503cf = 2131035087;
		public static int id_7f0503d0 = 2131035088;
		public static int id_7f0503d1 = 2131035089;
		public static int id_7f0503d2 = 2131035090;
		public static int id_7f0503d3 = 2131035091;
		public static int id_7f0503d4 = 2131035092;
		public static int id_7f0503d5 = 2131035093;
		public static int id_7f0503d6 = 2131035094;
		public static int id_7f0503d7 = 2131035095;
		public static int id_7f0503d8 = 2131035096;
		public static int id_7f0503d9 = 2131035097;
		public static int id_7f0503da = 2131035098;
		public static int id_7f0503db = 2131035099;
		public static int id_7f0503dc = 2131035100;
		public static int id_7f0503dd = 2131035101;
		public static int id_7f0503de = 2131035102;
		public static int id_7f0503df = 2131035103;
		public static int id_7f0503e0 = 2131035104;
		public static int id_7f0503e1 = 2131035105;
		public static int id_7f0503e2 = 2131035106;
		public static int id_7f0503e3 = 2131035107;
		public static int id_7f0503e4 = 2131035108;
		public static int id_7f0503e5 = 2131035109;
		public static int id_7f0503e6 = 2131035110;
		public static int id_7f0503e7 = 2131035111;
		public static int id_7f0503e8 = 2131035112;
		public static int id_7f0503e9 = 2131035113;
		public static int id_7f0503ea = 2131035114;
		public static int id_7f0503eb = 2131035115;
		public static int id_7f0503ec = 2131035116;
		public static int id_7f0503ed = 2131035117;
		public static int id_7f0503ee = 2131035118;
		public static int id_7f0503ef = 2131035119;
		public static int id_7f0503f0 = 2131035120;
		public static int id_7f0503f1 = 2131035121;
		public static int id_7f0503f2 = 2131035122;
		public static int id_7f0503f3 = 2131035123;
		public static int id_7f0503f4 = 2131035124;
		public static int id_7f0503f5 = 2131035125;
		public static int id_7f0503f6 = 2131035126;
		public static int id_7f0503f7 = 2131035127;
		public static int id_7f0503f8 = 2131035128;
		public static int id_7f0503f9 = 2131035129;
		public static int id_7f0503fa = 2131035130;
		public static int id_7f0503fb = 2131035131;
		/**
		 * Last run of the group, ending at id_7f050451, which is 2131034112 + 1105 = 2131035217.
		 * Any id with the 7f05 prefix stays below Integer.MAX_VALUE (2147483647), so its decimal
		 * literal always compiles as a positive int.
		 */
		public static int id_7f050449 = 2131035209;
		public static int id_7f05044a = 2131035210;
		public static int id_7f05044b = 2131035211;
		public static int id_7f05044c = 2131035212;
		public static int id_7f05044d = 2131035213;
		public static int id_7f05044e = 2131035214;
		public static int id_7f050451 = 2131035217;

		// Names the callers use: colours, from the generated R.
		public static int accentColor = R.color.accentColor;
		/**
		 * The aliases are plain static ints, not final, so they are not compile-time constants.
		 * They cannot serve as switch case labels, and they receive their values when ColorIds
		 * initializes, after the literal fields above, in declaration order.
		 */
		public static int adBackground = R.color.adBackground;
		public static int defaultTextColor = R.color.defaultTextColor;
		public static int installedColor = R.color.installedColor;
		/**
		 * Alias names mix camelCase and snake_case as the R fields do. Renaming an alias here
		 * changes only the name callers use, not the resource it refers to.
		 */
		public static int nav_item_color = R.color.nav_item_color;
		public static int text_color = R.color.text_color;
		public static int toolbar_color = R.color.toolbar_color;
	}
	
	/**
	 * Drawable ids. The literal names all start id_7f07, and the aliases read R.drawable.
	 */
	public static final class DrawableIds {
		private DrawableIds() {
		}
		
		/**
		 * Same encoding as the colours with base 0x7f070000 = 2131165184: adding 0x7d (125) gives
		 * 2131165309. The list skips freely, for example from 0x80 to 0x9d.
		 */
		public static int id_7f07007d = 2131165309;
		public static int id_7f07007e = 2131165310;
		public static int id_7f07007f = 2131165311;
		public static int id_7f070080 = 2131165312;
		public static int id_7f07009d = 2131165341;
		public static int id_7f0700ab = 2131165355;
		public static int id_7f0700ac = 2131165356;
		public static int id_7f0700ae = 2131165358;
		public static int id_7f0700af = 2131165359;
		public static int id_7f0700b6 = 2131165366;
		public static int id_7f0700b7 = 2131165367;
		public static int id_7f0700bb = 2131165371;
		public static int id_7f0700bc = 2131165372;
		public static int id_7f0700bd = 2131165373;
		public static int id_7f0700be = 2131165374;
		public static int id_7f0700bf = 2131165375;
		public static int id_7f0700c0 = 2131165376;
		public static int id_7f0700c1 = 2131165377;
		public static int id_7f0700c2 = 2131165378;
		public static int id_7f0700c3 = 2131165379;
		public static int id_7f0700c4 = 2131165380;
		public static int id_7f0700c5 = 2131165381;
		public static int id_7f0700c7 = 2131165383;
		public static int id_7f0700c8 = 2131165384;
		public static int id_7f0700c9 = 2131165385;
		public static int id_7f0700cd = 2131165389;
		public static int id_7f0700ce = 2131165390;
		public static int id_7f0700d3 = 2131165395;
		public static int id_7f0700d4 = 2131165396;
		public static int id_7f0700d5 = 2131165397;
		public static int id_7f0700d6 = 2131165398;
		public static int id_7f0700d8 = 2131165400;
		public static int id_7f0700d9 = 2131165401;
		public static int id_7f0700da = 2131165402;
		public static int id_7f0700db = 2131165403;
		public static int id_7f0700dc = 2131165404;
		public static int id_7f0700dd = 2131165405;
		public static int id_7f0700e0 = 2131165408;
		public static int id_7f0700e1 = 2131165409;

		// Names the callers use: drawables, from the generated R.
		public static int checkedIcon = R.drawable.checked_icon;
		/**
		 * Some drawable aliases change the form of the name: checkedIcon, this one and
		 * uncheckedIcon are camelCase names for snake_case R fields. To find the image file,
		 * search by the R name, not the alias.
		 */
		public static int closeButtonIcon = R.drawable.close_button_icon;
		public static int ic_home_up = R.drawable.ic_home_up;
		public static int ic_info = R.drawable.ic_info;
		public static int ic_mail = R.drawable.ic_mail;
		public static int ic_office_reader = R.drawable.ic_office_reader;
		public static int ic_open_office_viewer = R.drawable.ic_open_office_viewer;
		public static int ic_rate = R.drawable.ic_rate;
		public static int ic_theme = R.drawable.ic_theme;
		public static int ic_web = R.drawable.ic_web;
		public static int uncheckedIcon = R.drawable.unchecked_icon;
	}
	
	/**
	 * View ids. The literal names begin id_7f08 and the aliases read R.id.
	 */
	public static final class ViewIds {
		private ViewIds() {
		}
		
		/**
		 * Base 0x7f080000 is 2131230720, so adding 0x49 (73) gives 2131230793.
		 */
		public static int id_7f080049 = 2131230793;
		public static int id_7f08004a = 2131230794;
		public static int id_7f080058 = 2131230808;
		public static int id_7f08006b = 2131230827;
		public static int id_7f08006c = 2131230828;
		public static int id_7f08006d = 2131230829;
		public static int id_7f08006e = 2131230830;
		public static int id_7f08006f = 2131230831;
		public static int id_7f080070 = 2131230832;
		public static int id_7f0800d8 = 2131230936;
		public static int id_7f0800d9 = 2131230937;
		public static int id_7f0800da = 2131230938;
		public static int id_7f0800db = 2131230939;
		public static int id_7f0800dc = 2131230940;
		public static int id_7f0800dd = 2131230941;
		public static int id_7f0800de = 2131230942;
		public static int id_7f0800df = 2131230943;
		public static int id_7f0800e0 = 2131230944;
		public static int id_7f0800e1 = 2131230945;
		public static int id_7f080157 = 2131231063;
		public static int id_7f080158 = 2131231064;
		public static int id_7f080159 = 2131231065;
		public static int id_7f08015a = 2131231066;
		public static int id_7f08015b = 2131231067;
		public static int id_7f08015c = 2131231068;
		public static int id_7f08015d = 2131231069;
		public static int id_7f08015e = 2131231070;
		public static int id_7f08015f = 2131231071;
		public static int id_7f080160 = 2131231072;
		public static int id_7f080161 = 2131231073;
		public static int id_7f080162 = 2131231074;
		public static int id_7f080163 = 2131231075;
		/**
		 * The last three literals, 0x186, 0x234 and 0x251, stand alone rather than in a run, so no
		 * value between them should be assumed to have a field.
		 */
		public static int id_7f080186 = 2131231110;
		public static int id_7f080234 = 2131231284;
		public static int id_7f080251 = 2131231313;

		// Names the callers use: view and menu-item ids, from the generated R.
		public static int action_other_apps = R.id.action_other_apps;
		/**
		 * Each alias names an R field directly. Renaming or deleting an id in a resource therefore
		 * breaks compilation of this file, even if no other code used that alias.
		 */
		public static int adTemplate = R.id.adTemplate;
		public static int appContentRating = R.id.appContentRating;
		public static int appLogo = R.id.appLogo;
		public static int appName = R.id.appName;
		public static int appPrice = R.id.appPrice;
		public static int appPublisher = R.id.appPublisher;
		public static int appRating = R.id.appRating;
		public static int appSubCategory = R.id.appSubCategory;
		public static int bottomNavigation = R.id.bottomNavigation;
		public static int container = R.id.container;
		/**
		 * disAppsMenu and the menu... ids below are entries in R.id like the rest. The menu
		 * resources themselves are in MenuIds, a different resource type with different values.
		 */
		public static int disAppsMenu = R.id.disAppsMenu;
		public static int menuOpen = R.id.menuOpen;
		public static int menuPublisher = R.id.menuPublisher;
		public static int menuRemove = R.id.menuRemove;
		public static int menuShare = R.id.menuShare;
		public static int moreButton = R.id.moreButton;
		public static int navAbout = R.id.navAbout;
		public static int navApps = R.id.navApps;
		public static int navFree = R.id.navFree;
		public static int navGames = R.id.navGames;
		public static int recyclerView = R.id.recyclerView;
		public static int sortMenu = R.id.sortMenu;
		/**
		 * The sort ids come in pairs: a name and its Reverse twin. Each is a separate R.id entry
		 * with its own value, so code matching one of the pair does not match the other.
		 */
		public static int sortName = R.id.sortName;
		public static int sortNameReverse = R.id.sortNameReverse;
		public static int sortPrice = R.id.sortPrice;
		public static int sortPriceReverse = R.id.sortPriceReverse;
		public static int sortRate = R.id.sortRate;
		public static int sortRateReverse = R.id.sortRateReverse;
		public static int swipeRefresh = R.id.swipeRefresh;
		public static int toolbar = R.id.toolbar;
		public static int viewPager = R.id.viewPager;
	}
	
	/**
	 * Layout ids. This is a short group of six literals named id_7f0b... and six aliases from
	 * R.layout.
	 */
	public static final class LayoutIds {
		private LayoutIds() {
		}
		
		/**
		 * Base 0x7f0b0000 = 2131427328, so adding 0x1c (28) gives 2131427356. The group skips
		 * 0x1e, then jumps from 0x21 to 0x37, which is 2131427328 + 55 = 2131427383.
		 */
		public static int id_7f0b001c = 2131427356;
		public static int id_7f0b001d = 2131427357;
		public static int id_7f0b001f = 2131427359;
		public static int id_7f0b0020 = 2131427360;
		public static int id_7f0b0021 = 2131427361;
		public static int id_7f0b0037 = 2131427383;

		// Names the callers use: layouts, from the generated R.
		public static int activity_dis_apps = R.layout.activity_dis_apps;
		public static int activity_main = R.layout.activity_main;
		/**
		 * adItem, appFragmentLayout and disAppsFragmentLayout have different names from their R
		 * fields (ad_item, fragment_app, fragment_dis_apps), so the layout file to edit goes by
		 * the R name.
		 */
		public static int adItem = R.layout.ad_item;
		public static int appFragmentLayout = R.layout.fragment_app;
		public static int appItem = R.layout.app_item;
		public static int disAppsFragmentLayout = R.layout.fragment_dis_apps;
	}
	
	/**
	 * The second byte here is 0x06, which falls between ColorIds (0x05) and DrawableIds (0x07). The
	 * nested classes are therefore not declared in order of their second byte, so do not infer one
	 * group's byte from its position in the file.
	 */
	public static final class BoolIds {
		/**
		 * Like the other holders, it cannot be constructed. Unlike them, BoolIds has only literal
		 * fields and no aliases read from R.
		 */
		private BoolIds() {
		}
		
		/**
		 * Base 0x7f060000 = 2131099648, so adding 0xb8 (184) gives 2131099832. The four literals
		 * are widely spread: 0xb8, 0x245, 0x246 and 0x366.
		 */
		public static int id_7f0600b8 = 2131099832;
		public static int id_7f060245 = 2131100229;
		public static int id_7f060246 = 2131100230;
		public static int id_7f060366 = 2131100518;
	}
	
	/**
	 * Menu ids. The literal names are id_7f0d... and the aliases come from R.menu.
	 */
	public static final class MenuIds {
		private MenuIds() {
		}
		
		/**
		 * The eight literals are contiguous, from 0x0 to 0x7 above 0x7f0d0000 = 2131558400. Each
		 * decimal is that base plus its last hex digit, so id_7f0d0007 is 2131558407.
		 */
		public static int id_7f0d0000 = 2131558400;
		public static int id_7f0d0001 = 2131558401;
		public static int id_7f0d0002 = 2131558402;
		public static int id_7f0d0003 = 2131558403;
		public static int id_7f0d0004 = 2131558404;
		public static int id_7f0d0005 = 2131558405;
		public static int id_7f0d0006 = 2131558406;
		public static int id_7f0d0007 = 2131558407;

		// Names the callers use: menus, from the generated R.
		public static int about_menu = R.menu.about_menu;
		/**
		 * Most menu aliases turn a snake_case R field into a camelCase name, as app_item_menu
		 * becomes appItemMenu. about_menu is the only one that keeps its R name unchanged.
		 */
		public static int appItemMenu = R.menu.app_item_menu;
		public static int itemMenu = R.menu.item_menu;
		public static int itemMenuWithPublisher = R.menu.item_menu_with_publisher;
		public static int optionsMenu = R.menu.options_menu;
		public static int sortMenuFull = R.menu.sort_menu_full;
		public static int sortMenuShort = R.menu.sort_menu_short;
	}
	
	/**
	 * Mipmap ids: twelve literal fields and a single alias.
	 */
	public static final class MipmapIds {
		private MipmapIds() {
		}
		
		/**
		 * Contiguous from 0x0 to 0xb over base 0x7f0e0000 = 2131623936, so the last one,
		 * id_7f0e000b, holds 2131623947.
		 */
		public static int id_7f0e0000 = 2131623936;
		public static int id_7f0e0001 = 2131623937;
		public static int id_7f0e0002 = 2131623938;
		public static int id_7f0e0003 = 2131623939;
		public static int id_7f0e0004 = 2131623940;
		public static int id_7f0e0005 = 2131623941;
		public static int id_7f0e0006 = 2131623942;
		public static int id_7f0e0007 = 2131623943;
		public static int id_7f0e0008 = 2131623944;
		public static int id_7f0e0009 = 2131623945;
		public static int id_7f0e000a = 2131623946;
		public static int id_7f0e000b = 2131623947;

		// Names the callers use: the app icon, from the generated R.
		public static int ic_app = R.mipmap.ic_app;
	}
	
	/**
	 * String ids, the group with the most aliases in the file. The literal names are id_7f11...,
	 * and each alias reads an R.string field.
	 */
	public static final class StringIds {
		private StringIds() {
		}
		
		/**
		 * Base 0x7f110000 = 2131820544, so adding 0x1c (28) gives 2131820572. Hex letters sort
		 * after digits, so id_7f11004a (74) comes straight after id_7f110049 (73).
		 */
		public static int id_7f11001c = 2131820572;
		public static int id_7f11002f = 2131820591;
		public static int id_7f110043 = 2131820611;
		public static int id_7f110046 = 2131820614;
		public static int id_7f110047 = 2131820615;
		public static int id_7f110048 = 2131820616;
		public static int id_7f110049 = 2131820617;
		public static int id_7f11004a = 2131820618;
		public static int id_7f11004b = 2131820619;
		public static int id_7f11004c = 2131820620;
		public static int id_7f11004d = 2131820621;
		public static int id_7f11004e = 2131820622;
		public static int id_7f11004f = 2131820623;
		public static int id_7f110056 = 2131820630;
		public static int id_7f110057 = 2131820631;
		public static int id_7f110058 = 2131820632;
		public static int id_7f110059 = 2131820633;
		public static int id_7f11005a = 2131820634;
		public static int id_7f11005b = 2131820635;
		public static int id_7f11005f = 2131820639;
		public static int id_7f110060 = 2131820640;
		public static int id_7f110061 = 2131820641;
		public static int id_7f110062 = 2131820642;
		public static int id_7f110063 = 2131820643;
		public static int id_7f110064 = 2131820644;
		public static int id_7f110065 = 2131820645;
		public static int id_7f110066 = 2131820646;
		public static int id_7f110067 = 2131820647;
		public static int id_7f110068 = 2131820648;
		public static int id_7f110069 = 2131820649;
		public static int id_7f11006a = 2131820650;
		public static int id_7f11006b = 2131820651;
		public static int id_7f11006c = 2131820652;
		public static int id_7f11006d = 2131820653;
		public static int id_7f11006e = 2131820654;
		public static int id_7f11006f = 2131820655;
		public static int id_7f110070 = 2131820656;
		public static int id_7f110071 = 2131820657;
		public static int id_7f110072 = 2131820658;
		public static int id_7f110073 = 2131820659;
		public static int id_7f110074 = 2131820660;
		public static int id_7f110075 = 2131820661;
		public static int id_7f110076 = 2131820662;
		public static int id_7f110077 = 2131820663;
		public static int id_7f110078 = 2131820664;
		public static int id_7f110079 = 2131820665;
		public static int id_7f11007a = 2131820666;
		public static int id_7f11007b = 2131820667;
		public static int id_7f11007c = 2131820668;
		public static int id_7f11007d = 2131820669;
		public static int id_7f11007e = 2131820670;
		public static int id_7f11007f = 2131820671;
		public static int id_7f110080 = 2131820672;
		public static int id_7f110081 = 2131820673;
		public static int id_7f110082 = 2131820674;
		public static int id_7f110083 = 2131820675;
		public static int id_7f110084 = 2131820676;
		public static int id_7f110085 = 2131820677;
		public static int id_7f110086 = 2131820678;
		public static int id_7f110087 = 2131820679;
		public static int id_7f110088 = 2131820680;
		public static int id_7f110089 = 2131820681;
		public static int id_7f11008a = 2131820682;
		public static int id_7f11008b = 2131820683;
		public static int id_7f11008c = 2131820684;
		public static int id_7f11008d = 2131820685;
		public static int id_7f11008e = 2131820686;
		public static int id_7f11008f = 2131820687;
		public static int id_7f110090 = 2131820688;
		public static int id_7f110091 = 2131820689;
		public static int id_7f110092 = 2131820690;
		public static int id_7f110093 = 2131820691;
		public static int id_7f110094 = 2131820692;
		public static int id_7f110095 = 2131820693;
		public static int id_7f110096 = 2131820694;
		/**
		 * After 0x96 the list jumps to 0xc6. It ends with a lone 0x120, which is 2131820544 + 288
		 * = 2131820832.
		 */
		public static int id_7f1100c6 = 2131820742;
		public static int id_7f1100c7 = 2131820743;
		public static int id_7f1100c8 = 2131820744;
		public static int id_7f1100c9 = 2131820745;
		public static int id_7f1100ca = 2131820746;
		public static int id_7f1100cb = 2131820747;
		public static int id_7f1100cc = 2131820748;
		public static int id_7f1100cd = 2131820749;
		public static int id_7f1100ce = 2131820750;
		public static int id_7f110120 = 2131820832;

		// Names the callers use: strings, from the generated R.
		public static int adClicked = R.string.adClicked;
		/**
		 * String alias names mirror R exactly, including its mix of camelCase and snake_case.
		 */
		public static int app_name = R.string.app_name;
		public static int apps_card_title = R.string.apps_card_title;
		public static int dis_apps_title = R.string.dis_apps_title;
		public static int feedback_body_format = R.string.feedback_body_format;
		public static int feedback_email = R.string.feedback_email;
		public static int feedback_subject = R.string.feedback_subject;
		public static int free = R.string.free;
		public static int info_summary = R.string.info_summary;
		public static int info_title = R.string.info_title;
		public static int installed = R.string.installed;
		public static int itemRemoved = R.string.itemRemoved;
		public static int itemRemovedFormat = R.string.itemRemovedFormat;
		public static int noItemsToast = R.string.noItemsToast;
		public static int no_apps_message = R.string.no_apps_message;
		public static int no_network = R.string.no_network;
		public static int office_reader_description = R.string.office_reader_description;
		public static int office_reader_name = R.string.office_reader_name;
		/**
		 * openApp is the only string alias whose name differs from its R field, which is
		 * R.string.open.
		 */
		public static int openApp = R.string.open;
		public static int open_office_viewer_description = R.string.open_office_viewer_description;
		public static int open_office_viewer_name = R.string.open_office_viewer_name;
		public static int press_back_again = R.string.press_back_again;
		public static int rate_app = R.string.rate_app;
		public static int send_feedback = R.string.send_feedback;
		public static int sortTitle = R.string.sortTitle;
		public static int support_title = R.string.support_title;
		public static int tab_about = R.string.tab_about;
		public static int tab_apps = R.string.tab_apps;
		public static int tab_free = R.string.tab_free;
		public static int tab_games = R.string.tab_games;
		public static int theme_dark = R.string.theme_dark;
		public static int theme_light = R.string.theme_light;
		public static int theme_system = R.string.theme_system;
		public static int theme_title = R.string.theme_title;
		public static int visit_website = R.string.visit_website;
		public static int web_card_title = R.string.web_card_title;
	}
	
	/**
	 * Style ids. The literal names are id_7f12... and the aliases come from R.style.
	 */
	public static final class StyleIds {
		private StyleIds() {
		}
		
		/**
		 * Base 0x7f120000 = 2131886080, so adding 0x0b (11) gives 2131886091. The highest literal,
		 * id_7f12031a = 2131886874, is still below Integer.MAX_VALUE.
		 */
		public static int id_7f12000b = 2131886091;
		public static int id_7f12000c = 2131886092;
		public static int id_7f12000d = 2131886093;
		public static int id_7f120133 = 2131886387;
		public static int id_7f120139 = 2131886393;
		public static int id_7f12013a = 2131886394;
		public static int id_7f120155 = 2131886421;
		public static int id_7f120156 = 2131886422;
		public static int id_7f120157 = 2131886423;
		public static int id_7f120158 = 2131886424;
		public static int id_7f1201b7 = 2131886519;
		public static int id_7f1201b8 = 2131886520;
		public static int id_7f1201b9 = 2131886521;
		public static int id_7f120319 = 2131886873;
		public static int id_7f12031a = 2131886874;

		// Names the callers use: styles, from the generated R.
		public static int about_theme = R.style.AboutTheme;
		/**
		 * All three style aliases rename their R fields. about_theme and dis_apps_theme read R's
		 * AboutTheme and DisAppsTheme, and bottomSheetStyle reads R.style.BottomSheet, so look up
		 * a style by its R name.
		 */
		public static int bottomSheetStyle = R.style.BottomSheet;
		public static int dis_apps_theme = R.style.DisAppsTheme;
	}
}
