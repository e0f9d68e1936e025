/*
 * Maps integer icon ids to Android drawable resource ids and groups those ids into named
 * categories for a picker. Both tables are static and built lazily: getIconResources fills the
 * id-to-drawable map on its first call, getCategoryIcons does the same for the category-to-id
 * lists, and each then returns the same map object on every later call. buildCategoryList walks
 * the categories a ColorModeEnum carries and pairs each one with its id list from the category
 * table. getIconResource resolves a single id through the first table, reporting a missing id and
 * falling back to the apple drawable, and getRandomIconId draws one key from that same table.
 */
package net.dordaren.data.entities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import app.analytics.ErrorReporter;
import app.di2.Pair2;
import net.dordaren.R;
import app.store.ColorModeEnum;

/**
 * Holds only static members and static state. The class is final, so it cannot be subclassed, but
 * no constructor is declared, so the implicit public one still allows instances; such instances
 * carry no state of their own.
 */
public final class IconCatalog {

    /**
     * Keyed by ColorModeEnum, each value is a set of Integer. The final modifier fixes only the
     * reference: the map's contents can still be changed by any caller, and this class neither
     * fills nor reads it.
     */
    public static final HashMap<ColorModeEnum, Set<Integer>> placeholderMap = new HashMap<>();

    /**
     * Holds null until getIconResources runs for the first time, so code that reads this field
     * directly instead of calling the getter sees null before that call. It is declared as
     * HashMap, while the getter exposes it only as Map.
     */
    public static HashMap<Integer, Integer> iconResources;

    /**
     * Like iconResources, this holds null until getCategoryIcons first runs. Its values are built
     * with Arrays.asList, so each list is fixed-size: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static HashMap<IconCategory, List<Integer>> categoryIcons;

    /**
     * Builds the icon-id-to-drawable table on first use and returns the shared instance
     * afterwards. The map returned is the field itself, not a copy, so a caller that puts or
     * removes entries changes what every later lookup, including getIconResource and
     * getRandomIconId, sees.
     */
    public static Map<Integer, Integer> getIconResources() {
        // The null check is the only guard on the fill. Once the field is set, every later call
        // skips the whole block, which also means entries added by a caller survive. Setting the
        // field back to null from outside would make the next call rebuild the table from scratch.
        if (iconResources == null) {
            // The field is assigned before any put runs, so the new map is reachable through the
            // field while it is still being filled.
            iconResources = new HashMap<>();
            // Keys do not run without gaps, and each resource name carries its key's number (key 1
            // goes with ic_1_...), so a mismatched pair stands out when editing. A key written
            // twice would not fail: HashMap.put replaces the earlier value, and the later line
            // wins.
            iconResources.put(1, R.drawable.ic_1_alcohol_bottle);
            // The drawable for key 2 is also the fallback that getIconResource returns for unknown
            // ids. That fallback uses the R constant directly, so removing or changing this entry
            // would not change the fallback.
            iconResources.put(2, R.drawable.ic_2_apple);
            iconResources.put(3, R.drawable.ic_3_apple_jam);
            iconResources.put(4, R.drawable.ic_4_apricot);
            iconResources.put(5, R.drawable.ic_5_asparagus);
            iconResources.put(6, R.drawable.ic_6_avocado);
            iconResources.put(7, R.drawable.ic_7_bacon);
            iconResources.put(8, R.drawable.ic_8_baguette);
            iconResources.put(9, R.drawable.ic_9_bake);
            iconResources.put(10, R.drawable.ic_10_banana);
            iconResources.put(11, R.drawable.ic_11_banana_split);
            iconResources.put(12, R.drawable.ic_12_bar);
            iconResources.put(13, R.drawable.ic_13_barbecue);
            // No entry for key 14 exists. getIconResource(14) reports an error and returns the
            // key-2 apple drawable, and getRandomIconId can never return 14 because it only draws
            // existing keys.
            iconResources.put(15, R.drawable.ic_15_beef);
            iconResources.put(16, R.drawable.ic_16_beer);
            iconResources.put(17, R.drawable.ic_17_beer_bottle);
            iconResources.put(18, R.drawable.ic_18_beer_can);
            iconResources.put(19, R.drawable.ic_19_beer_glass);
            iconResources.put(20, R.drawable.ic_20_beer_keg);
            iconResources.put(21, R.drawable.ic_21_beer_mug);
            iconResources.put(22, R.drawable.ic_22_beer_pump);
            iconResources.put(23, R.drawable.ic_23_beer_recipe);
            iconResources.put(24, R.drawable.ic_24_beet);
            iconResources.put(25, R.drawable.ic_25_bento);
            iconResources.put(26, R.drawable.ic_26_berry_jam);
            iconResources.put(27, R.drawable.ic_27_birthday_cake);
            iconResources.put(28, R.drawable.ic_28_biscuits);
            iconResources.put(29, R.drawable.ic_29_bitten_sandwich);
            iconResources.put(30, R.drawable.ic_30_blueberry);
            iconResources.put(31, R.drawable.ic_31_bottle_cap);
            iconResources.put(32, R.drawable.ic_32_bottle_of_water);
            iconResources.put(33, R.drawable.ic_33_box_of_cereal);
            iconResources.put(34, R.drawable.ic_34_brazil_nut);
            iconResources.put(35, R.drawable.ic_35_bread);
            iconResources.put(36, R.drawable.ic_36_bread_and_rolling_pin);
            iconResources.put(37, R.drawable.ic_37_bread_and_rye);
            iconResources.put(38, R.drawable.ic_38_brezel);
            iconResources.put(39, R.drawable.ic_39_brigadeiro);
            iconResources.put(40, R.drawable.ic_40_broccoli);
            iconResources.put(41, R.drawable.ic_41_burrito);
            iconResources.put(42, R.drawable.ic_42_cabbage);
            iconResources.put(43, R.drawable.ic_43_cafe);
            iconResources.put(44, R.drawable.ic_44_cake);
            iconResources.put(45, R.drawable.ic_45_calories);
            iconResources.put(46, R.drawable.ic_46_can);
            iconResources.put(47, R.drawable.ic_47_candy);
            iconResources.put(48, R.drawable.ic_48_carbohydrates);
            iconResources.put(49, R.drawable.ic_49_carrot);
            iconResources.put(50, R.drawable.ic_50_cauliflower);
            iconResources.put(51, R.drawable.ic_51_caviar);
            iconResources.put(52, R.drawable.ic_52_celery);
            iconResources.put(53, R.drawable.ic_53_cereal);
            iconResources.put(54, R.drawable.ic_54_champagne);
            iconResources.put(55, R.drawable.ic_55_champagne_bottle);
            iconResources.put(56, R.drawable.ic_56_cheese);
            iconResources.put(57, R.drawable.ic_57_cherry);
            iconResources.put(58, R.drawable.ic_58_chia_seeds);
            iconResources.put(59, R.drawable.ic_59_chicken);
            iconResources.put(60, R.drawable.ic_60_chili_pepper);
            iconResources.put(61, R.drawable.ic_61_chinese_fried_rice);
            iconResources.put(62, R.drawable.ic_62_chinese_noodle);
            iconResources.put(63, R.drawable.ic_63_chocolate_bar);
            iconResources.put(64, R.drawable.ic_64_chocolate_spread);
            iconResources.put(65, R.drawable.ic_65_cinnamon_roll);
            iconResources.put(66, R.drawable.ic_66_cinnamon_sticks);
            iconResources.put(67, R.drawable.ic_67_citrus);
            iconResources.put(68, R.drawable.ic_68_cocktail);
            iconResources.put(69, R.drawable.ic_69_coconut);
            iconResources.put(70, R.drawable.ic_70_coconut_cocktail);
            iconResources.put(71, R.drawable.ic_71_coconut_milk);
            iconResources.put(72, R.drawable.ic_72_coffee);
            iconResources.put(73, R.drawable.ic_73_coffee_beans);
            iconResources.put(74, R.drawable.ic_74_coffee_capsule);
            iconResources.put(75, R.drawable.ic_75_coffee_pot);
            iconResources.put(76, R.drawable.ic_76_coffee_to_go);
            iconResources.put(77, R.drawable.ic_77_cola);
            // Key 78 is absent between 77 and 79, so it behaves like 14: a lookup falls back and
            // reports, and it is never chosen at random.
            iconResources.put(79, R.drawable.ic_79_cookbook);
            iconResources.put(80, R.drawable.ic_80_cookie);
            iconResources.put(81, R.drawable.ic_81_cookies);
            iconResources.put(82, R.drawable.ic_82_cooking_book);
            iconResources.put(83, R.drawable.ic_83_corn);
            iconResources.put(84, R.drawable.ic_84_cotton_candy);
            iconResources.put(85, R.drawable.ic_85_cow);
            iconResources.put(86, R.drawable.ic_86_crab);
            iconResources.put(87, R.drawable.ic_87_croissant);
            iconResources.put(88, R.drawable.ic_88_cucumber);
            iconResources.put(89, R.drawable.ic_89_cup_with_straw);
            iconResources.put(90, R.drawable.ic_90_cupcake);
            iconResources.put(91, R.drawable.ic_91_cuts_of_beef);
            iconResources.put(92, R.drawable.ic_92_cuts_of_pork);
            iconResources.put(93, R.drawable.ic_93_dairy);
            iconResources.put(94, R.drawable.ic_94_dead_food);
            iconResources.put(95, R.drawable.ic_95_deliver_food);
            iconResources.put(96, R.drawable.ic_96_dessert);
            iconResources.put(97, R.drawable.ic_97_diabetic_food);
            iconResources.put(98, R.drawable.ic_98_dim_sum);
            iconResources.put(99, R.drawable.ic_99_dinner);
            iconResources.put(100, R.drawable.ic_100_dolmades);
            iconResources.put(101, R.drawable.ic_101_doughnut);
            iconResources.put(102, R.drawable.ic_102_dragon_fruit);
            iconResources.put(103, R.drawable.ic_103_dressing);
            iconResources.put(104, R.drawable.ic_104_durian);
            iconResources.put(105, R.drawable.ic_105_egg_carton);
            iconResources.put(106, R.drawable.ic_106_egg_stand);
            iconResources.put(107, R.drawable.ic_107_eggplant);
            iconResources.put(108, R.drawable.ic_108_eggs);
            iconResources.put(109, R.drawable.ic_109_energy_drink);
            iconResources.put(110, R.drawable.ic_110_espresso_cup);
            iconResources.put(111, R.drawable.ic_111_fast_moving_consumer_goods);
            iconResources.put(112, R.drawable.ic_112_fiber);
            iconResources.put(113, R.drawable.ic_113_filleted_fish);
            iconResources.put(114, R.drawable.ic_114_fish_and_vegetables);
            iconResources.put(115, R.drawable.ic_115_fish_food);
            iconResources.put(116, R.drawable.ic_116_flax_seeds);
            iconResources.put(117, R.drawable.ic_117_flour);
            iconResources.put(118, R.drawable.ic_118_flour_of_rye);
            iconResources.put(119, R.drawable.ic_119_fondue);
            iconResources.put(120, R.drawable.ic_120_food_and_wine);
            iconResources.put(121, R.drawable.ic_121_french_fries);
            iconResources.put(122, R.drawable.ic_122_french_press);
            iconResources.put(123, R.drawable.ic_123_fried_chicken);
            iconResources.put(124, R.drawable.ic_124_fry);
            iconResources.put(125, R.drawable.ic_125_garlic);
            iconResources.put(126, R.drawable.ic_126_ginger);
            iconResources.put(127, R.drawable.ic_127_gingerbread_house);
            iconResources.put(128, R.drawable.ic_128_glass_of_whiskey);
            iconResources.put(129, R.drawable.ic_129_grains_of_rice);
            iconResources.put(130, R.drawable.ic_130_grapes);
            iconResources.put(131, R.drawable.ic_131_guacamole);
            iconResources.put(132, R.drawable.ic_132_guinness_beer);
            iconResources.put(133, R.drawable.ic_133_halal_food);
            iconResources.put(134, R.drawable.ic_134_halal_sign);
            iconResources.put(135, R.drawable.ic_135_hamburger);
            iconResources.put(136, R.drawable.ic_136_hamper);
            iconResources.put(137, R.drawable.ic_137_haram_food);
            iconResources.put(138, R.drawable.ic_138_hazelnut);
            iconResources.put(139, R.drawable.ic_139_healthy_eating);
            iconResources.put(140, R.drawable.ic_140_healthy_food);
            iconResources.put(141, R.drawable.ic_141_hemp_milk);
            iconResources.put(142, R.drawable.ic_142_honey);
            iconResources.put(143, R.drawable.ic_143_hot_dog);
            iconResources.put(144, R.drawable.ic_144_ice_cream_cone);
            iconResources.put(145, R.drawable.ic_145_ice_cream_sundae);
            iconResources.put(146, R.drawable.ic_146_icing_sugar);
            iconResources.put(147, R.drawable.ic_147_ingredients);
            iconResources.put(148, R.drawable.ic_148_ingredients_for_cooking);
            iconResources.put(149, R.drawable.ic_149_iranian_kebab);
            iconResources.put(150, R.drawable.ic_150_jam);
            iconResources.put(151, R.drawable.ic_151_jamon);
            iconResources.put(152, R.drawable.ic_152_kebab);
            iconResources.put(153, R.drawable.ic_153_ketchup);
            iconResources.put(154, R.drawable.ic_154_kfc_chicken);
            iconResources.put(155, R.drawable.ic_155_kiwi);
            iconResources.put(156, R.drawable.ic_156_kohlrabi);
            iconResources.put(157, R.drawable.ic_157_kosher_food);
            iconResources.put(158, R.drawable.ic_158_lasagna);
            iconResources.put(159, R.drawable.ic_159_leek);
            iconResources.put(160, R.drawable.ic_160_lentil);
            iconResources.put(161, R.drawable.ic_161_lettuce);
            iconResources.put(162, R.drawable.ic_162_lime);
            iconResources.put(163, R.drawable.ic_163_lipids);
            iconResources.put(164, R.drawable.ic_164_low_cholesterol_food);
            iconResources.put(165, R.drawable.ic_165_low_salt);
            iconResources.put(166, R.drawable.ic_166_lychee);
            iconResources.put(167, R.drawable.ic_167_macaron);
            iconResources.put(168, R.drawable.ic_168_mangosteen);
            iconResources.put(169, R.drawable.ic_169_mate);
            iconResources.put(170, R.drawable.ic_170_mayonnaise);
            iconResources.put(171, R.drawable.ic_171_meat);
            iconResources.put(172, R.drawable.ic_172_medium_sparkling_water);
            iconResources.put(173, R.drawable.ic_173_melon);
            iconResources.put(174, R.drawable.ic_174_melting_ice_cream);
            iconResources.put(175, R.drawable.ic_175_merry_pie);
            iconResources.put(176, R.drawable.ic_176_milk);
            iconResources.put(177, R.drawable.ic_177_milk_bottle);
            // Key 178 is skipped between 177 and this entry.
            iconResources.put(179, R.drawable.ic_179_milk_carton);
            // Key 180 is also skipped. So 177, 179 and 181 exist while 178 and 180 do not, and
            // both missing keys resolve to the fallback drawable.
            iconResources.put(181, R.drawable.ic_181_milkshake);
            iconResources.put(182, R.drawable.ic_182_moka_pot);
            iconResources.put(183, R.drawable.ic_183_moonshine_jug);
            iconResources.put(184, R.drawable.ic_184_mushbooh_food);
            iconResources.put(185, R.drawable.ic_185_mushroom);
            iconResources.put(186, R.drawable.ic_186_mustard);
            iconResources.put(187, R.drawable.ic_187_naan);
            iconResources.put(188, R.drawable.ic_188_nachos);
            iconResources.put(189, R.drawable.ic_189_natural_food);
            iconResources.put(190, R.drawable.ic_190_no_apple);
            iconResources.put(191, R.drawable.ic_191_no_celery);
            iconResources.put(192, R.drawable.ic_192_no_crustaceans);
            iconResources.put(193, R.drawable.ic_193_no_eggs);
            iconResources.put(194, R.drawable.ic_194_no_fish);
            iconResources.put(195, R.drawable.ic_195_no_fructose);
            iconResources.put(196, R.drawable.ic_196_no_gluten);
            iconResources.put(197, R.drawable.ic_197_no_gmo);
            iconResources.put(198, R.drawable.ic_198_no_lupines);
            iconResources.put(199, R.drawable.ic_199_no_meat);
            iconResources.put(200, R.drawable.ic_200_no_mustard);
            iconResources.put(201, R.drawable.ic_201_no_nuts);
            iconResources.put(202, R.drawable.ic_202_no_pork);
            iconResources.put(203, R.drawable.ic_203_no_sesame);
            iconResources.put(204, R.drawable.ic_204_no_shellfish);
            iconResources.put(205, R.drawable.ic_205_no_soy);
            iconResources.put(206, R.drawable.ic_206_no_sugar);
            iconResources.put(207, R.drawable.ic_207_non_lactose_food);
            iconResources.put(208, R.drawable.ic_208_non_vegetarian_food_symbol);
            iconResources.put(209, R.drawable.ic_209_nonya_kueh);
            iconResources.put(210, R.drawable.ic_210_noodles);
            iconResources.put(211, R.drawable.ic_211_nut);
            iconResources.put(212, R.drawable.ic_212_oat_milk);
            iconResources.put(213, R.drawable.ic_213_octopus);
            iconResources.put(214, R.drawable.ic_214_olive);
            iconResources.put(215, R.drawable.ic_215_olive_oil);
            iconResources.put(216, R.drawable.ic_216_omlette);
            iconResources.put(217, R.drawable.ic_217_onion);
            iconResources.put(218, R.drawable.ic_218_orange);
            iconResources.put(219, R.drawable.ic_219_orange_juice);
            iconResources.put(220, R.drawable.ic_220_organic_food);
            iconResources.put(221, R.drawable.ic_221_paella);
            iconResources.put(222, R.drawable.ic_222_paleo_diet);
            iconResources.put(223, R.drawable.ic_223_pancake);
            iconResources.put(224, R.drawable.ic_224_papaya);
            iconResources.put(225, R.drawable.ic_225_paprika);
            iconResources.put(226, R.drawable.ic_226_peach);
            iconResources.put(227, R.drawable.ic_227_peanut);
            iconResources.put(228, R.drawable.ic_228_peanuts);
            iconResources.put(229, R.drawable.ic_229_pear);
            iconResources.put(230, R.drawable.ic_230_peas);
            iconResources.put(231, R.drawable.ic_231_pecan);
            iconResources.put(232, R.drawable.ic_232_pie);
            iconResources.put(233, R.drawable.ic_233_pig);
            iconResources.put(234, R.drawable.ic_234_pineapple);
            iconResources.put(235, R.drawable.ic_235_pint);
            iconResources.put(236, R.drawable.ic_236_pizza);
            iconResources.put(237, R.drawable.ic_237_pizza_five_eighths);
            iconResources.put(238, R.drawable.ic_238_plastic_food_container);
            iconResources.put(239, R.drawable.ic_239_plum);
            iconResources.put(240, R.drawable.ic_240_pomegranate);
            iconResources.put(241, R.drawable.ic_241_popcorn);
            iconResources.put(242, R.drawable.ic_242_porridge);
            iconResources.put(243, R.drawable.ic_243_potato);
            iconResources.put(244, R.drawable.ic_244_potato_chips);
            iconResources.put(245, R.drawable.ic_245_poultry_leg);
            iconResources.put(246, R.drawable.ic_246_pour);
            iconResources.put(247, R.drawable.ic_247_prawn);
            iconResources.put(248, R.drawable.ic_248_pretzel);
            iconResources.put(249, R.drawable.ic_249_protein);
            iconResources.put(250, R.drawable.ic_250_pumpkin);
            iconResources.put(251, R.drawable.ic_251_quesadilla);
            iconResources.put(252, R.drawable.ic_252_rack_of_lamb);
            iconResources.put(253, R.drawable.ic_253_radish);
            iconResources.put(254, R.drawable.ic_254_rambutan);
            iconResources.put(255, R.drawable.ic_255_raspberry);
            iconResources.put(256, R.drawable.ic_256_refreshments);
            iconResources.put(257, R.drawable.ic_257_rice_bowl);
            iconResources.put(258, R.drawable.ic_258_rice_vinegar);
            iconResources.put(259, R.drawable.ic_259_roast);
            iconResources.put(260, R.drawable.ic_260_rolled_oats);
            iconResources.put(261, R.drawable.ic_261_salad);
            iconResources.put(262, R.drawable.ic_262_salami);
            iconResources.put(263, R.drawable.ic_263_salami_pizza);
            iconResources.put(264, R.drawable.ic_264_salmon_sushi);
            iconResources.put(265, R.drawable.ic_265_salt_shaker);
            iconResources.put(266, R.drawable.ic_266_samosa);
            iconResources.put(267, R.drawable.ic_267_sandwich);
            iconResources.put(268, R.drawable.ic_268_sandwich_with_fried_egg);
            iconResources.put(269, R.drawable.ic_269_sauce);
            iconResources.put(270, R.drawable.ic_270_sausage);
            iconResources.put(271, R.drawable.ic_271_sausages);
            iconResources.put(272, R.drawable.ic_272_seafood);
            iconResources.put(273, R.drawable.ic_273_sesame);
            iconResources.put(274, R.drawable.ic_274_sheep);
            iconResources.put(275, R.drawable.ic_275_shellfish);
            iconResources.put(276, R.drawable.ic_276_shrimp_and_lobster);
            iconResources.put(277, R.drawable.ic_277_soda);
            iconResources.put(278, R.drawable.ic_278_soda_bottle);
            iconResources.put(279, R.drawable.ic_279_sodium);
            iconResources.put(280, R.drawable.ic_280_soup_plate);
            iconResources.put(281, R.drawable.ic_281_soursop);
            iconResources.put(282, R.drawable.ic_282_soy);
            iconResources.put(283, R.drawable.ic_283_soy_sauce);
            iconResources.put(284, R.drawable.ic_284_spaghetti);
            iconResources.put(285, R.drawable.ic_285_spam_can);
            iconResources.put(286, R.drawable.ic_286_sparkling_water);
            iconResources.put(287, R.drawable.ic_287_spice);
            iconResources.put(288, R.drawable.ic_288_spinach);
            iconResources.put(289, R.drawable.ic_289_spoon_of_sugar);
            iconResources.put(290, R.drawable.ic_290_sport_bottle);
            iconResources.put(291, R.drawable.ic_291_squash);
            iconResources.put(292, R.drawable.ic_292_steak);
            iconResources.put(293, R.drawable.ic_293_steak_hot);
            iconResources.put(294, R.drawable.ic_294_steak_very_hot);
            iconResources.put(295, R.drawable.ic_295_still_water);
            iconResources.put(296, R.drawable.ic_296_strawberry);
            iconResources.put(297, R.drawable.ic_297_street_food);
            iconResources.put(298, R.drawable.ic_298_sugar);
            iconResources.put(299, R.drawable.ic_299_sugar_cube);
            iconResources.put(300, R.drawable.ic_300_sugar_cubes);
            iconResources.put(301, R.drawable.ic_301_sugar_free);
            iconResources.put(302, R.drawable.ic_302_sunny_side_up_eggs);
            iconResources.put(303, R.drawable.ic_303_sushi);
            iconResources.put(304, R.drawable.ic_304_sweet_potato);
            iconResources.put(305, R.drawable.ic_305_sweetener);
            iconResources.put(306, R.drawable.ic_306_taco);
            iconResources.put(307, R.drawable.ic_307_take_away_food);
            iconResources.put(308, R.drawable.ic_308_tangelo);
            iconResources.put(309, R.drawable.ic_309_tapas);
            iconResources.put(310, R.drawable.ic_310_tea);
            iconResources.put(311, R.drawable.ic_311_tea_cup);
            iconResources.put(312, R.drawable.ic_312_thanksgiving);
            iconResources.put(313, R.drawable.ic_313_tiffin);
            iconResources.put(314, R.drawable.ic_314_tin_can);
            iconResources.put(315, R.drawable.ic_315_toast);
            iconResources.put(316, R.drawable.ic_316_tomato);
            iconResources.put(317, R.drawable.ic_317_topping);
            iconResources.put(318, R.drawable.ic_318_turkey);
            // Key 319 is absent between 318 and 320.
            iconResources.put(320, R.drawable.ic_320_vegan_food);
            iconResources.put(321, R.drawable.ic_321_vegan_symbol);
            iconResources.put(322, R.drawable.ic_322_vegetarian_food);
            iconResources.put(323, R.drawable.ic_323_vegetarian_food_symbol);
            iconResources.put(324, R.drawable.ic_324_vegetarian_mark);
            iconResources.put(325, R.drawable.ic_325_vietnamese_coffee);
            iconResources.put(326, R.drawable.ic_326_vodka);
            iconResources.put(327, R.drawable.ic_327_vodka_shot);
            iconResources.put(328, R.drawable.ic_328_water_cooler);
            iconResources.put(329, R.drawable.ic_329_watermelon);
            iconResources.put(330, R.drawable.ic_330_whipped_cream);
            iconResources.put(331, R.drawable.ic_331_white_beans);
            iconResources.put(332, R.drawable.ic_332_wine);
            iconResources.put(333, R.drawable.ic_333_wine_bottle);
            iconResources.put(334, R.drawable.ic_334_wine_glass);
            iconResources.put(335, R.drawable.ic_335_wooden_beer_keg);
            iconResources.put(336, R.drawable.ic_336_worcestershire_sauce);
            iconResources.put(337, R.drawable.ic_337_wrap);
            // Keys 338 and 339 are absent. The run 340 to 347 that starts here is exactly the
            // ATHLETICS list in getCategoryIcons, in the same order, so adding a key in this run
            // means adding it there too for it to appear under that category.
            iconResources.put(340, R.drawable.ic_340_hammer_throw);
            iconResources.put(341, R.drawable.ic_341_high_jump);
            iconResources.put(342, R.drawable.ic_342_javelin_throw);
            iconResources.put(343, R.drawable.ic_343_long_jump);
            iconResources.put(344, R.drawable.ic_344_pole_vault);
            iconResources.put(345, R.drawable.ic_345_shot_put);
            iconResources.put(346, R.drawable.ic_346_track_and_field);
            iconResources.put(347, R.drawable.ic_347_discus_throw);
            // Keys 348 to 358 make up the AWARDS category list exactly.
            iconResources.put(348, R.drawable.ic_348_athlete);
            iconResources.put(349, R.drawable.ic_349_championship_belt);
            iconResources.put(350, R.drawable.ic_350_laurel_wreath);
            iconResources.put(351, R.drawable.ic_351_leaderboard);
            iconResources.put(352, R.drawable.ic_352_man_winner);
            iconResources.put(353, R.drawable.ic_353_medal2);
            iconResources.put(354, R.drawable.ic_354_medal_second_place);
            iconResources.put(355, R.drawable.ic_355_medal2_third_place);
            iconResources.put(356, R.drawable.ic_356_trophy);
            iconResources.put(357, R.drawable.ic_357_uefa_euro_trophy);
            iconResources.put(358, R.drawable.ic_358_world_cup);
            // Keys 359 to 362 make up the BASKETBALL list.
            iconResources.put(359, R.drawable.ic_359_basketball);
            iconResources.put(360, R.drawable.ic_360_basketball_field);
            iconResources.put(361, R.drawable.ic_361_basketball_jersey);
            iconResources.put(362, R.drawable.ic_362_basketball_2);
            // Keys 363 to 369 make up the BIKES list.
            iconResources.put(363, R.drawable.ic_363_cycling_bmx);
            iconResources.put(364, R.drawable.ic_364_cycling_road__v1);
            iconResources.put(365, R.drawable.ic_365_cycling_mountain_bike);
            iconResources.put(366, R.drawable.ic_366_cycling_track);
            iconResources.put(367, R.drawable.ic_367_cyclist_top_view);
            iconResources.put(368, R.drawable.ic_368_dirt_bike);
            iconResources.put(369, R.drawable.ic_369_tricycle);
            // Keys 370 to 396 make up the FITNESS list, one contiguous run with no gaps.
            iconResources.put(370, R.drawable.ic_370_battle_ropes__v2);
            iconResources.put(371, R.drawable.ic_371_bench_press);
            iconResources.put(372, R.drawable.ic_372_crossfit);
            iconResources.put(373, R.drawable.ic_373_curls_with_dumbbells);
            iconResources.put(374, R.drawable.ic_374_deadlift);
            iconResources.put(375, R.drawable.ic_375_exercise);
            iconResources.put(376, R.drawable.ic_376_bench_press_with_dumbbells);
            iconResources.put(377, R.drawable.ic_377_mommy_fitness);
            iconResources.put(378, R.drawable.ic_378_nordic_walking);
            iconResources.put(379, R.drawable.ic_379_personal_trainer);
            iconResources.put(380, R.drawable.ic_380_pilates);
            iconResources.put(381, R.drawable.ic_381_plank);
            iconResources.put(382, R.drawable.ic_382_pullups);
            iconResources.put(383, R.drawable.ic_383_push);
            iconResources.put(384, R.drawable.ic_384_pushups);
            iconResources.put(385, R.drawable.ic_385_rowing);
            iconResources.put(386, R.drawable.ic_386_running);
            iconResources.put(387, R.drawable.ic_387_spinning);
            iconResources.put(388, R.drawable.ic_388_squats);
            iconResources.put(389, R.drawable.ic_389_wakeup_hill_on_stairs);
            iconResources.put(390, R.drawable.ic_390_strength);
            iconResources.put(391, R.drawable.ic_391_trainers);
            iconResources.put(392, R.drawable.ic_392_treadmill);
            iconResources.put(393, R.drawable.ic_393_walking);
            iconResources.put(394, R.drawable.ic_394_functional_training);
            iconResources.put(395, R.drawable.ic_395_woman_athlete);
            iconResources.put(396, R.drawable.ic_396_bench_over_head);
            // Keys 397 to 401 make up GYMNASTICS. The next three small runs follow the same
            // pattern: 402 to 405 for HORSE_RIDING, 406 to 409 for MARTIAL_ARTS and 410 to 414 for
            // OLYMPICS.
            iconResources.put(397, R.drawable.ic_397_acrobatics);
            iconResources.put(398, R.drawable.ic_398_balance);
            iconResources.put(399, R.drawable.ic_399_gymnastics);
            iconResources.put(400, R.drawable.ic_400_stretching);
            iconResources.put(401, R.drawable.ic_401_stretching_hamstring);
            iconResources.put(402, R.drawable.ic_402_horseback_riding);
            iconResources.put(403, R.drawable.ic_403_sulky);
            iconResources.put(404, R.drawable.ic_404_trotting);
            iconResources.put(405, R.drawable.ic_405_trotting_horse);
            iconResources.put(406, R.drawable.ic_406_stick_fighting);
            iconResources.put(407, R.drawable.ic_407_fencing);
            iconResources.put(408, R.drawable.ic_408_sparring);
            iconResources.put(409, R.drawable.ic_409_wrestling);
            iconResources.put(410, R.drawable.ic_410_olympic_medal_bronze);
            iconResources.put(411, R.drawable.ic_411_gold_medal);
            iconResources.put(412, R.drawable.ic_412_olympic_rings);
            iconResources.put(413, R.drawable.ic_413_olympic_torch);
            iconResources.put(414, R.drawable.ic_414_olympic_medal_silver);
            // Keys 415 to 444 make up the RECREATION list. The following four keys, 445 to 448, do
            // not belong to it.
            iconResources.put(415, R.drawable.ic_415_billiards);
            iconResources.put(416, R.drawable.ic_416_bocce);
            iconResources.put(417, R.drawable.ic_417_bowling);
            iconResources.put(418, R.drawable.ic_418_bowling_ball);
            iconResources.put(419, R.drawable.ic_419_bowling_pin);
            iconResources.put(420, R.drawable.ic_420_bowling_pins);
            iconResources.put(421, R.drawable.ic_421_bowling_spare);
            iconResources.put(422, R.drawable.ic_422_bowling_turkey);
            iconResources.put(423, R.drawable.ic_423_bungee_jumping);
            iconResources.put(424, R.drawable.ic_424_canyoning);
            iconResources.put(425, R.drawable.ic_425_climbing_wall);
            iconResources.put(426, R.drawable.ic_426_dancing);
            iconResources.put(427, R.drawable.ic_427_duck_hunt);
            iconResources.put(428, R.drawable.ic_428_fishing);
            iconResources.put(429, R.drawable.ic_429_frisbee);
            iconResources.put(430, R.drawable.ic_430_in_air);
            iconResources.put(431, R.drawable.ic_431_trampoline_park);
            iconResources.put(432, R.drawable.ic_432_killed_fish);
            iconResources.put(433, R.drawable.ic_433_parachute);
            iconResources.put(434, R.drawable.ic_434_paragliding);
            iconResources.put(435, R.drawable.ic_435_pony_trekking);
            iconResources.put(436, R.drawable.ic_436_pull_up_bar);
            iconResources.put(437, R.drawable.ic_437_roller_skates);
            iconResources.put(438, R.drawable.ic_438_roller_skating);
            iconResources.put(439, R.drawable.ic_439_rollerblade);
            iconResources.put(440, R.drawable.ic_440_skateboarding);
            iconResources.put(441, R.drawable.ic_441_bowling_strike);
            iconResources.put(442, R.drawable.ic_442_drop_zone);
            iconResources.put(443, R.drawable.ic_443_skydiving);
            iconResources.put(444, R.drawable.ic_444_trekking);
            // Keys 445 to 448 are listed under WATER_SPORTS, not RECREATION, together with 570 to
            // 578. Category membership therefore does not always follow contiguous key runs.
            iconResources.put(445, R.drawable.ic_445_canoe_slalom);
            iconResources.put(446, R.drawable.ic_446_rowing_2);
            iconResources.put(447, R.drawable.ic_447_sup);
            iconResources.put(448, R.drawable.ic_448_windsurfing__v1);
            // Keys 449 to 466 make up the SET_OF_MUSCLES list.
            iconResources.put(449, R.drawable.ic_449_back_extensors);
            iconResources.put(450, R.drawable.ic_450_biceps);
            iconResources.put(451, R.drawable.ic_451_back_muscles);
            iconResources.put(452, R.drawable.ic_452_calves);
            iconResources.put(453, R.drawable.ic_453_chest);
            iconResources.put(454, R.drawable.ic_454_fit);
            iconResources.put(455, R.drawable.ic_455_forearm);
            iconResources.put(456, R.drawable.ic_456_hamstrings);
            iconResources.put(457, R.drawable.ic_457_leg);
            iconResources.put(458, R.drawable.ic_458_muscle);
            iconResources.put(459, R.drawable.ic_459_flex_biceps);
            iconResources.put(460, R.drawable.ic_460_neck);
            iconResources.put(461, R.drawable.ic_461_prelum);
            iconResources.put(462, R.drawable.ic_462_quadriceps);
            iconResources.put(463, R.drawable.ic_463_shoulders);
            iconResources.put(464, R.drawable.ic_464_torso);
            iconResources.put(465, R.drawable.ic_465_triceps);
            iconResources.put(466, R.drawable.ic_466_weak);
            // Keys 467 to 477 make up SINGLE_SPORTS, and the next run, 478 to 484, makes up
            // SKATEBOARDING.
            iconResources.put(467, R.drawable.ic_467_base_jumping);
            iconResources.put(468, R.drawable.ic_468_climbing);
            iconResources.put(469, R.drawable.ic_469_golf);
            iconResources.put(470, R.drawable.ic_470_parkour);
            iconResources.put(471, R.drawable.ic_471_ping_pong);
            iconResources.put(472, R.drawable.ic_472_roller_skis);
            iconResources.put(473, R.drawable.ic_473_skiing);
            iconResources.put(474, R.drawable.ic_474_tennis_ball);
            iconResources.put(475, R.drawable.ic_475_tennis_2);
            iconResources.put(476, R.drawable.ic_476_tennis);
            iconResources.put(477, R.drawable.ic_477_weightlift);
            iconResources.put(478, R.drawable.ic_478_ramp);
            iconResources.put(479, R.drawable.ic_479_skateboard);
            iconResources.put(480, R.drawable.ic_480_skateboard_grip_tape);
            iconResources.put(481, R.drawable.ic_481_skateboard_truck);
            iconResources.put(482, R.drawable.ic_482_skateboard_wheel);
            iconResources.put(483, R.drawable.ic_483_skateboard_without_wheels);
            iconResources.put(484, R.drawable.ic_484_skatepark);
            // Keys 485 to 490 make up the SOCCER list.
            iconResources.put(485, R.drawable.ic_485_soccer_corner);
            iconResources.put(486, R.drawable.ic_486_foul);
            iconResources.put(487, R.drawable.ic_487_football);
            iconResources.put(488, R.drawable.ic_488_football2);
            iconResources.put(489, R.drawable.ic_489_soccer_goal);
            iconResources.put(490, R.drawable.ic_490_soccer_yellow_card);
            // Keys 491 to 544 form the SPORTS_EQUIPMENT list, the longest contiguous run tied to
            // one category.
            iconResources.put(491, R.drawable.ic_491_american_football_goal);
            iconResources.put(492, R.drawable.ic_492_archers_arrow);
            iconResources.put(493, R.drawable.ic_493_archers_bow);
            iconResources.put(494, R.drawable.ic_494_ascender);
            iconResources.put(495, R.drawable.ic_495_badminton);
            iconResources.put(496, R.drawable.ic_496_barbell);
            iconResources.put(497, R.drawable.ic_497_basketball_net);
            iconResources.put(498, R.drawable.ic_498_beach_ball);
            iconResources.put(499, R.drawable.ic_499_belayer);
            iconResources.put(500, R.drawable.ic_500_bicycle_helmet);
            iconResources.put(501, R.drawable.ic_501_ski_mask);
            iconResources.put(502, R.drawable.ic_502_indoor_bowls);
            iconResources.put(503, R.drawable.ic_503_boxing);
            iconResources.put(504, R.drawable.ic_504_carabiner);
            iconResources.put(505, R.drawable.ic_505_climbing_anchor);
            iconResources.put(506, R.drawable.ic_506_climbing_helmet);
            iconResources.put(507, R.drawable.ic_507_climbing_shoes);
            iconResources.put(508, R.drawable.ic_508_chalk_bag);
            iconResources.put(509, R.drawable.ic_509_dumbbell);
            iconResources.put(510, R.drawable.ic_510_ez_curl_bar);
            iconResources.put(511, R.drawable.ic_511_energy_absorber);
            iconResources.put(512, R.drawable.ic_512_escrima_sticks);
            iconResources.put(513, R.drawable.ic_513_fencing_pants);
            iconResources.put(514, R.drawable.ic_514_finish_flag);
            iconResources.put(515, R.drawable.ic_515_football_blocking_sled);
            iconResources.put(516, R.drawable.ic_516_frisbee_disk);
            iconResources.put(517, R.drawable.ic_517_goggles);
            iconResources.put(518, R.drawable.ic_518_golf_bag);
            iconResources.put(519, R.drawable.ic_519_golf_ball);
            iconResources.put(520, R.drawable.ic_520_rod_barbells);
            iconResources.put(521, R.drawable.ic_521_harness);
            iconResources.put(522, R.drawable.ic_522_hockey_ball);
            iconResources.put(523, R.drawable.ic_523_jump_rope);
            iconResources.put(524, R.drawable.ic_524_lacrosse_stick);
            iconResources.put(525, R.drawable.ic_525_orienteering_control_flag);
            iconResources.put(526, R.drawable.ic_526_pulley);
            iconResources.put(527, R.drawable.ic_527_punching_bag);
            iconResources.put(528, R.drawable.ic_528_quickdraw);
            iconResources.put(529, R.drawable.ic_529_badminton_racquet);
            iconResources.put(530, R.drawable.ic_530_rope);
            iconResources.put(531, R.drawable.ic_531_shunt);
            iconResources.put(532, R.drawable.ic_532_shuttercock);
            iconResources.put(533, R.drawable.ic_533_ski_simulator);
            iconResources.put(534, R.drawable.ic_534_skydiving_gear);
            iconResources.put(535, R.drawable.ic_535_softball_mitt);
            iconResources.put(536, R.drawable.ic_536_sport);
            iconResources.put(537, R.drawable.ic_537_sport_net);
            iconResources.put(538, R.drawable.ic_538_squash_ball);
            iconResources.put(539, R.drawable.ic_539_squash_racquet);
            iconResources.put(540, R.drawable.ic_540_stepper);
            iconResources.put(541, R.drawable.ic_541_swimming_cap);
            iconResources.put(542, R.drawable.ic_542_swivel);
            iconResources.put(543, R.drawable.ic_543_whistle);
            iconResources.put(544, R.drawable.ic_544_wingsuit);
            // Keys 545 to 569 make up TEAM_SPORTS.
            iconResources.put(545, R.drawable.ic_545_american_football);
            iconResources.put(546, R.drawable.ic_546_american_football_defensive_stance);
            iconResources.put(547, R.drawable.ic_547_american_football_player);
            iconResources.put(548, R.drawable.ic_548_baseball);
            iconResources.put(549, R.drawable.ic_549_baseball_field);
            iconResources.put(550, R.drawable.ic_550_baseball_player);
            iconResources.put(551, R.drawable.ic_551_coach);
            iconResources.put(552, R.drawable.ic_552_cricket);
            iconResources.put(553, R.drawable.ic_553_hockey_2);
            iconResources.put(554, R.drawable.ic_554_goalkeeper);
            iconResources.put(555, R.drawable.ic_555_handball);
            iconResources.put(556, R.drawable.ic_556_hockey);
            iconResources.put(557, R.drawable.ic_557_player_shirt);
            iconResources.put(558, R.drawable.ic_558_lacrosse_player);
            iconResources.put(559, R.drawable.ic_559_player_change);
            iconResources.put(560, R.drawable.ic_560_referee);
            iconResources.put(561, R.drawable.ic_561_referee_jersey);
            iconResources.put(562, R.drawable.ic_562_rugby);
            iconResources.put(563, R.drawable.ic_563_scoreboard_);
            iconResources.put(564, R.drawable.ic_564_sledge_hockey);
            iconResources.put(565, R.drawable.ic_565_strategy_board);
            iconResources.put(566, R.drawable.ic_566_teams);
            iconResources.put(567, R.drawable.ic_567_time_out);
            iconResources.put(568, R.drawable.ic_568_volleyball);
            iconResources.put(569, R.drawable.ic_569_volleyball_2);
            // Keys 570 to 578 continue WATER_SPORTS after the 445 to 448 group listed earlier in
            // that category.
            iconResources.put(570, R.drawable.ic_570_kitesurfing);
            iconResources.put(571, R.drawable.ic_571_surf);
            iconResources.put(572, R.drawable.ic_572_surfing);
            iconResources.put(573, R.drawable.ic_573_swimming_back_view);
            iconResources.put(574, R.drawable.ic_574_swimmer_back_view);
            iconResources.put(575, R.drawable.ic_575_swimming);
            iconResources.put(576, R.drawable.ic_576_swimming_suit);
            iconResources.put(577, R.drawable.ic_577_water_polo);
            iconResources.put(578, R.drawable.ic_578_waterskiing);
            // Keys 579 and 580 are in SPORTS_OTHER, not with their numeric neighbours. That
            // category also holds 589 to 598, 877, 9999909 and 9999907.
            iconResources.put(579, R.drawable.ic_579_cross_country_skiing);
            iconResources.put(580, R.drawable.ic_580_snowboarding);
            // Keys 581 to 588 make up YOGA. Because of that, SPORTS_OTHER is split around this
            // run.
            iconResources.put(581, R.drawable.ic_581_acroyoga);
            iconResources.put(582, R.drawable.ic_582_floating_guru);
            iconResources.put(583, R.drawable.ic_583_guru);
            iconResources.put(584, R.drawable.ic_584_meditation_guru);
            iconResources.put(585, R.drawable.ic_585_postnatal_yoga);
            iconResources.put(586, R.drawable.ic_586_prenatal_yoga);
            iconResources.put(587, R.drawable.ic_587_yoga);
            iconResources.put(588, R.drawable.ic_588_sleeping_mat);
            iconResources.put(589, R.drawable.ic_589_ballroom_dance);
            iconResources.put(590, R.drawable.ic_590_car_racing);
            iconResources.put(591, R.drawable.ic_591_centre_of_gravity);
            iconResources.put(592, R.drawable.ic_592_cheerleader_female);
            iconResources.put(593, R.drawable.ic_593_sporty_wheelchair_user);
            iconResources.put(594, R.drawable.ic_594_racing_lap);
            iconResources.put(595, R.drawable.ic_595_school_locker);
            iconResources.put(596, R.drawable.ic_596_staring_contest);
            iconResources.put(597, R.drawable.ic_597_tightrope_walking);
            iconResources.put(598, R.drawable.ic_598_tournament_mode);
            // Keys 599 to 614 make up DENTAL_CARE.
            iconResources.put(599, R.drawable.ic_599_dental_braces);
            iconResources.put(600, R.drawable.ic_600_dental_crown);
            iconResources.put(601, R.drawable.ic_601_dental_decay);
            iconResources.put(602, R.drawable.ic_602_dental_filling);
            iconResources.put(603, R.drawable.ic_603_dental_floss);
            iconResources.put(604, R.drawable.ic_604_dental_implant);
            iconResources.put(605, R.drawable.ic_605_dental_machine);
            iconResources.put(606, R.drawable.ic_606_dental_mirror);
            iconResources.put(607, R.drawable.ic_607_dentist_female);
            iconResources.put(608, R.drawable.ic_608_dentist_time);
            iconResources.put(609, R.drawable.ic_609_electric_toothbrush);
            iconResources.put(610, R.drawable.ic_610_tooth_caries);
            iconResources.put(611, R.drawable.ic_611_tooth_cleaning_kit);
            iconResources.put(612, R.drawable.ic_612_tooth_cracked);
            iconResources.put(613, R.drawable.ic_613_toothache);
            iconResources.put(614, R.drawable.ic_614_toothbrush);
            // Keys 615 to 645 open the HEALTH_ISSUES list, which then continues with 740 and a set
            // of ids from the 9999xxx and 10000xxx ranges.
            iconResources.put(615, R.drawable.ic_615_adhd);
            iconResources.put(616, R.drawable.ic_616_alzheimer);
            iconResources.put(617, R.drawable.ic_617_anxiety);
            iconResources.put(618, R.drawable.ic_618_autism);
            iconResources.put(619, R.drawable.ic_619_back_pain);
            iconResources.put(620, R.drawable.ic_620_brain_stroke);
            iconResources.put(621, R.drawable.ic_621_broken_leg);
            iconResources.put(622, R.drawable.ic_622_chickenpox);
            iconResources.put(623, R.drawable.ic_623_mental_state);
            iconResources.put(624, R.drawable.ic_624_coronavirus);
            iconResources.put(625, R.drawable.ic_625_coughing);
            iconResources.put(626, R.drawable.ic_626_depression);
            iconResources.put(627, R.drawable.ic_627_diabetes);
            iconResources.put(628, R.drawable.ic_628_diarrhea);
            iconResources.put(629, R.drawable.ic_629_ear_ache);
            iconResources.put(630, R.drawable.ic_630_elbow_pain);
            iconResources.put(631, R.drawable.ic_631_eye_disease);
            iconResources.put(632, R.drawable.ic_632_faint);
            iconResources.put(633, R.drawable.ic_633_fever);
            iconResources.put(634, R.drawable.ic_634_headache);
            iconResources.put(635, R.drawable.ic_635_hypertension);
            iconResources.put(636, R.drawable.ic_636_runny_nose);
            iconResources.put(637, R.drawable.ic_637_schizophrenia);
            iconResources.put(638, R.drawable.ic_638_nose);
            iconResources.put(639, R.drawable.ic_639_sneeze);
            iconResources.put(640, R.drawable.ic_640_sneezing_in_a_tissue);
            iconResources.put(641, R.drawable.ic_641_virus);
            iconResources.put(642, R.drawable.ic_642_vomiting);
            iconResources.put(643, R.drawable.ic_643_vomiting_in_the_toilet);
            iconResources.put(644, R.drawable.ic_644_weight_care);
            iconResources.put(645, R.drawable.ic_645_wound);
            // Keys 646 to 659 make up the start of INTERNAL_ORGANS, which adds 9999946, 9999951,
            // 9999948 and 9999913.
            iconResources.put(646, R.drawable.ic_646_brain);
            iconResources.put(647, R.drawable.ic_647_cervix);
            iconResources.put(648, R.drawable.ic_648_large_intestine);
            iconResources.put(649, R.drawable.ic_649_drop_of_blood__v2);
            iconResources.put(650, R.drawable.ic_650_drop_of_blood__v1);
            iconResources.put(651, R.drawable.ic_651_gastrointestinal_tract);
            iconResources.put(652, R.drawable.ic_652_kidney);
            iconResources.put(653, R.drawable.ic_653_liver);
            iconResources.put(654, R.drawable.ic_654_lungs);
            iconResources.put(655, R.drawable.ic_655_medical_heart);
            iconResources.put(656, R.drawable.ic_656_neuron);
            iconResources.put(657, R.drawable.ic_657_stomach);
            iconResources.put(658, R.drawable.ic_658_uterus);
            iconResources.put(659, R.drawable.ic_659_vein);
            // Keys 660 to 665 are exactly the MASSAGE_AREAS_OF_THE_BODY list.
            iconResources.put(660, R.drawable.ic_660_arm_massage_area);
            iconResources.put(661, R.drawable.ic_661_back_massage_area);
            iconResources.put(662, R.drawable.ic_662_general_massage_area);
            iconResources.put(663, R.drawable.ic_663_head_massage_area);
            iconResources.put(664, R.drawable.ic_664_leg_massage_area);
            iconResources.put(665, R.drawable.ic_665_neck_and_shoulder_massage_area);
            // Key 666 opens PARTS_OF_BODY. Key 667 does not exist, so the list goes straight from
            // 666 to 668.
            iconResources.put(666, R.drawable.ic_666_ankle);
            iconResources.put(668, R.drawable.ic_668_cheeks);
            iconResources.put(669, R.drawable.ic_669_chin);
            iconResources.put(670, R.drawable.ic_670_closed_eye);
            iconResources.put(671, R.drawable.ic_671_false_teeth);
            // Key 672 is absent between 671 and 673, and the PARTS_OF_BODY list skips it too.
            iconResources.put(673, R.drawable.ic_673_eyelash);
            iconResources.put(674, R.drawable.ic_674_head_profile);
            iconResources.put(675, R.drawable.ic_675_head_with_brain);
            iconResources.put(676, R.drawable.ic_676_human_bone);
            iconResources.put(677, R.drawable.ic_677_knee_joint);
            iconResources.put(678, R.drawable.ic_678_laps);
            iconResources.put(679, R.drawable.ic_679_look);
            iconResources.put(680, R.drawable.ic_680_set_of_teeth);
            iconResources.put(681, R.drawable.ic_681_skeleton);
            iconResources.put(682, R.drawable.ic_682_skin);
            iconResources.put(683, R.drawable.ic_683_skull);
            iconResources.put(684, R.drawable.ic_684_sleepy_eyes);
            iconResources.put(685, R.drawable.ic_685_smiling_mouth);
            iconResources.put(686, R.drawable.ic_686_spine);
            iconResources.put(687, R.drawable.ic_687_stomach_pain);
            iconResources.put(688, R.drawable.ic_688_stomachache);
            iconResources.put(689, R.drawable.ic_689_tooth);
            // Key 690 is absent between 689 and 691. PARTS_OF_BODY ends its low-range part here,
            // then adds 10000016, 9999993, 9999973 and 9999963.
            iconResources.put(691, R.drawable.ic_691_vertebra);
            // Keys 692 to 711 open HEALTH_CARE_OTHER. That list later adds 739, 841 and 1024, plus
            // most of the 9999905 to 9999933 ids.
            iconResources.put(692, R.drawable.ic_692_blood_drawing);
            iconResources.put(693, R.drawable.ic_693_blow);
            iconResources.put(694, R.drawable.ic_694_clean_hands);
            iconResources.put(695, R.drawable.ic_695_do_not_touch_your_face);
            iconResources.put(696, R.drawable.ic_696_doctor_giving_advice);
            iconResources.put(697, R.drawable.ic_697_dorsal_view);
            iconResources.put(698, R.drawable.ic_698_eye_checked);
            iconResources.put(699, R.drawable.ic_699_eye_unchecked);
            iconResources.put(700, R.drawable.ic_700_find_clinic);
            iconResources.put(701, R.drawable.ic_701_find_hospital);
            iconResources.put(702, R.drawable.ic_702_health_calendar);
            iconResources.put(703, R.drawable.ic_703_high_risk);
            iconResources.put(704, R.drawable.ic_704_letter_from_clinic);
            iconResources.put(705, R.drawable.ic_705_letter_from_hospital);
            iconResources.put(706, R.drawable.ic_706_low_risk);
            iconResources.put(707, R.drawable.ic_707_medium_risk);
            iconResources.put(708, R.drawable.ic_708_mental_health);
            iconResources.put(709, R.drawable.ic_709_smelling);
            iconResources.put(710, R.drawable.ic_710_weighing);
            iconResources.put(711, R.drawable.ic_711_wise_mind);
            // Keys 712 to 737 are exactly the LETTERS list, which keeps numeric key order. Any
            // order a picker shows comes from that list, not from the resource names.
            iconResources.put(712, R.drawable.ic_712_a);
            iconResources.put(713, R.drawable.ic_713_b);
            iconResources.put(714, R.drawable.ic_714_c);
            iconResources.put(715, R.drawable.ic_715_d);
            iconResources.put(716, R.drawable.ic_716_e);
            iconResources.put(717, R.drawable.ic_717_f);
            iconResources.put(718, R.drawable.ic_718_g);
            iconResources.put(719, R.drawable.ic_719_h);
            iconResources.put(720, R.drawable.ic_720_i);
            iconResources.put(721, R.drawable.ic_721_j);
            iconResources.put(722, R.drawable.ic_722_k);
            iconResources.put(723, R.drawable.ic_723_l);
            iconResources.put(724, R.drawable.ic_724_m);
            iconResources.put(725, R.drawable.ic_725_n);
            iconResources.put(726, R.drawable.ic_726_o);
            iconResources.put(727, R.drawable.ic_727_p);
            iconResources.put(728, R.drawable.ic_728_q);
            iconResources.put(729, R.drawable.ic_729_r);
            iconResources.put(730, R.drawable.ic_730_s);
            iconResources.put(731, R.drawable.ic_731_t);
            iconResources.put(732, R.drawable.ic_732_v);
            iconResources.put(733, R.drawable.ic_733_w);
            iconResources.put(734, R.drawable.ic_734_x);
            iconResources.put(735, R.drawable.ic_735_y);
            iconResources.put(736, R.drawable.ic_736_z);
            iconResources.put(737, R.drawable.ic_737_u);
            // Key 738 is absent. Key 739 sits apart from its neighbours and belongs to
            // HEALTH_CARE_OTHER.
            iconResources.put(739, R.drawable.ic_739_sleeping);
            // Key 740 is listed in HEALTH_ISSUES. After it, keys 741 to 745 do not exist, so the
            // next block starts at 746.
            iconResources.put(740, R.drawable.ic_740_fat_man);

            // Keys 746 to 761 make up the BUILDINGS list. Keys 741 to 745 fall back in
            // getIconResource.
            iconResources.put(746, R.drawable.ic_746_office);
            iconResources.put(747, R.drawable.ic_747_organization);
            iconResources.put(748, R.drawable.ic_748_company);
            iconResources.put(749, R.drawable.ic_749_hotel_star);
            iconResources.put(750, R.drawable.ic_750_museum);
            iconResources.put(751, R.drawable.ic_751_home_page);
            iconResources.put(752, R.drawable.ic_752_mobile_home);
            iconResources.put(753, R.drawable.ic_753_log_cabin);
            iconResources.put(754, R.drawable.ic_754_house);
            iconResources.put(755, R.drawable.ic_755_residence);
            iconResources.put(756, R.drawable.ic_756_palace);
            iconResources.put(757, R.drawable.ic_757_shop);
            iconResources.put(758, R.drawable.ic_758_small_business);
            iconResources.put(759, R.drawable.ic_759_restaurant_building);
            iconResources.put(760, R.drawable.ic_760_cafe_building);
            iconResources.put(761, R.drawable.ic_761_bar_building);
            // Keys 762 to 777 open the TRAVEL list, which also takes 793, 798 and 944 from further
            // down.
            iconResources.put(762, R.drawable.ic_762_national_park);
            iconResources.put(763, R.drawable.ic_763_park_with_street_light);
            iconResources.put(764, R.drawable.ic_764_ferris_wheel);
            iconResources.put(765, R.drawable.ic_765_holiday);
            iconResources.put(766, R.drawable.ic_766_beach);
            iconResources.put(767, R.drawable.ic_767_traveler);
            iconResources.put(768, R.drawable.ic_768_airport);
            iconResources.put(769, R.drawable.ic_769_camping_tent);
            iconResources.put(770, R.drawable.ic_770_beach_umbrella);
            iconResources.put(771, R.drawable.ic_771_forest);
            iconResources.put(772, R.drawable.ic_772_airport_1);
            iconResources.put(773, R.drawable.ic_773_car);
            iconResources.put(774, R.drawable.ic_774_sail_boat);
            iconResources.put(775, R.drawable.ic_775_cruise_ship);
            iconResources.put(776, R.drawable.ic_776_motorcycle_delivery_single_box);
            iconResources.put(777, R.drawable.ic_777_truck);
            // Keys 778 to 783 open OBJECTS, which also includes 791 and 993.
            iconResources.put(778, R.drawable.ic_778_business);
            iconResources.put(779, R.drawable.ic_779_home_office);
            iconResources.put(780, R.drawable.ic_780_bedroom);
            iconResources.put(781, R.drawable.ic_781_desk);
            iconResources.put(782, R.drawable.ic_782_pc_on_desk);
            iconResources.put(783, R.drawable.ic_783_class);
            // Keys 784 to 790 open PEOPLE, and 792 completes it. Keys 791 and 792 are interleaved
            // between OBJECTS and PEOPLE.
            iconResources.put(784, R.drawable.ic_784_restaurant_table);
            iconResources.put(785, R.drawable.ic_785_waiter);
            iconResources.put(786, R.drawable.ic_786_classroom);
            iconResources.put(787, R.drawable.ic_787_friends);
            iconResources.put(788, R.drawable.ic_788_meeting);
            iconResources.put(789, R.drawable.ic_789_family);
            iconResources.put(790, R.drawable.ic_790_defend_family);
            // Key 791 goes to OBJECTS, not PEOPLE.
            iconResources.put(791, R.drawable.ic_791_microwave);
            // Key 792 goes to PEOPLE.
            iconResources.put(792, R.drawable.ic_792_school_cafeteria);

            // From 793 the keys run without a gap up to 1080. Key 793 goes to TRAVEL, and the keys
            // after it are spread over the food and drink categories as well as a few others.
            iconResources.put(793, R.drawable.ic_793_sunset);
            // Key 794 is in INGREDIENTS, while 795 to 797 go to SWEETS.
            iconResources.put(794, R.drawable.ic_794_wheat);
            iconResources.put(795, R.drawable.ic_795_halloween_candy);
            iconResources.put(796, R.drawable.ic_796_candy_cane);
            iconResources.put(797, R.drawable.ic_797_biscuit_1);
            // Key 798 is listed in TRAVEL, even though its neighbours are food keys.
            iconResources.put(798, R.drawable.ic_798_bench);
            iconResources.put(799, R.drawable.ic_799_almond);
            iconResources.put(800, R.drawable.ic_800_almond_milk);
            iconResources.put(801, R.drawable.ic_801_anise_candy);
            iconResources.put(802, R.drawable.ic_802_apple_2);
            iconResources.put(803, R.drawable.ic_803_apple_3);
            iconResources.put(804, R.drawable.ic_804_artichoke);
            iconResources.put(805, R.drawable.ic_805_arugula);
            iconResources.put(806, R.drawable.ic_806_asparagus_2);
            iconResources.put(807, R.drawable.ic_807_asparagus_3);
            iconResources.put(808, R.drawable.ic_808_avocado_2);
            iconResources.put(809, R.drawable.ic_809_bacon_2);
            iconResources.put(810, R.drawable.ic_810_baked_potato);
            iconResources.put(811, R.drawable.ic_811_banana_split_1);
            iconResources.put(812, R.drawable.ic_812_barbecue_steak);
            iconResources.put(813, R.drawable.ic_813_barbeque);
            iconResources.put(814, R.drawable.ic_814_beans);
            iconResources.put(815, R.drawable.ic_815_beef_minced);
            iconResources.put(816, R.drawable.ic_816_berry_candy);
            iconResources.put(817, R.drawable.ic_817_biscuit);
            iconResources.put(818, R.drawable.ic_818_black_pudding);
            iconResources.put(819, R.drawable.ic_819_blender);
            iconResources.put(820, R.drawable.ic_820_bok_choy);
            iconResources.put(821, R.drawable.ic_821_bread_1);
            iconResources.put(822, R.drawable.ic_822_bread_2);
            iconResources.put(823, R.drawable.ic_823_breakfast);
            iconResources.put(824, R.drawable.ic_824_broccoli_2);
            iconResources.put(825, R.drawable.ic_825_broccoli_3);
            iconResources.put(826, R.drawable.ic_826_brownie);
            iconResources.put(827, R.drawable.ic_827_brussels_sprouts);
            iconResources.put(828, R.drawable.ic_828_burger);
            iconResources.put(829, R.drawable.ic_829_butter_toffee_candy);
            iconResources.put(830, R.drawable.ic_830_cabbage_2);
            iconResources.put(831, R.drawable.ic_831_cake_1);
            iconResources.put(832, R.drawable.ic_832_cake_2);
            iconResources.put(833, R.drawable.ic_833_cake_2_1);
            iconResources.put(834, R.drawable.ic_834_cake_3);
            iconResources.put(835, R.drawable.ic_835_candy_1);
            iconResources.put(836, R.drawable.ic_836_candy_2);
            iconResources.put(837, R.drawable.ic_837_candy_3);
            iconResources.put(838, R.drawable.ic_838_candy_brick);
            iconResources.put(839, R.drawable.ic_839_candy_on_a_stick);
            iconResources.put(840, R.drawable.ic_840_candy_stick);
            // Key 841 belongs to HEALTH_CARE_OTHER, not to a food category.
            iconResources.put(841, R.drawable.ic_841_cannabis);
            iconResources.put(842, R.drawable.ic_842_capsicum);
            iconResources.put(843, R.drawable.ic_843_cereal_1);
            iconResources.put(844, R.drawable.ic_844_champignon);
            iconResources.put(845, R.drawable.ic_845_cheese_slice);
            iconResources.put(846, R.drawable.ic_846_cheese_slice_melted);
            iconResources.put(847, R.drawable.ic_847_chicken_leg);
            iconResources.put(848, R.drawable.ic_848_chicken_leg_1);
            iconResources.put(849, R.drawable.ic_849_chinese_food);
            iconResources.put(850, R.drawable.ic_850_chips_2);
            iconResources.put(851, R.drawable.ic_851_chocolate);
            iconResources.put(852, R.drawable.ic_852_chocolate_2);
            iconResources.put(853, R.drawable.ic_853_chocolate_bar_2);
            iconResources.put(854, R.drawable.ic_854_chocolate_covered_pretzel);
            iconResources.put(855, R.drawable.ic_855_chocolate_fudge);
            iconResources.put(856, R.drawable.ic_856_chupachups);
            iconResources.put(857, R.drawable.ic_857_cinnamon_roll_1);
            iconResources.put(858, R.drawable.ic_858_coffee_2);
            iconResources.put(859, R.drawable.ic_859_coffee_machine_1);
            iconResources.put(860, R.drawable.ic_860_coffee_machine_2);
            iconResources.put(861, R.drawable.ic_861_cookie_1);
            iconResources.put(862, R.drawable.ic_862_cookie_2);
            iconResources.put(863, R.drawable.ic_863_cookie_3);
            iconResources.put(864, R.drawable.ic_864_cookie_4);
            iconResources.put(865, R.drawable.ic_865_cracker);
            iconResources.put(866, R.drawable.ic_866_croissant_1);
            iconResources.put(867, R.drawable.ic_867_croissant_2);
            iconResources.put(868, R.drawable.ic_868_croissant_3);
            iconResources.put(869, R.drawable.ic_869_cucumbers);
            iconResources.put(870, R.drawable.ic_870_cupcake_1);
            iconResources.put(871, R.drawable.ic_871_doughnut_1);
            iconResources.put(872, R.drawable.ic_872_doughnut_2);
            iconResources.put(873, R.drawable.ic_873_doughnut_3);
            iconResources.put(874, R.drawable.ic_874_duck);
            iconResources.put(875, R.drawable.ic_875_egg);
            iconResources.put(876, R.drawable.ic_876_eggplant_2);
            // Key 877 is placed in SPORTS_OTHER.
            iconResources.put(877, R.drawable.ic_877_fast_track);
            // Key 878 is placed in MILK.
            iconResources.put(878, R.drawable.ic_878_feeder);
            iconResources.put(879, R.drawable.ic_879_fish_1);
            iconResources.put(880, R.drawable.ic_880_fish_2);
            iconResources.put(881, R.drawable.ic_881_fish_knife);
            iconResources.put(882, R.drawable.ic_882_fish_plate);
            iconResources.put(883, R.drawable.ic_883_flat_taffy);
            iconResources.put(884, R.drawable.ic_884_flour_1);
            iconResources.put(885, R.drawable.ic_885_fondue_1);
            iconResources.put(886, R.drawable.ic_886_french_fries_1);
            iconResources.put(887, R.drawable.ic_887_french_fries_3);
            iconResources.put(888, R.drawable.ic_888_fried);
            iconResources.put(889, R.drawable.ic_889_fried_egg);
            iconResources.put(890, R.drawable.ic_890_fruit_bowl);
            iconResources.put(891, R.drawable.ic_891_fruit_salad);
            iconResources.put(892, R.drawable.ic_892_fruits);
            iconResources.put(893, R.drawable.ic_893_gingerbread_man);
            iconResources.put(894, R.drawable.ic_894_grapefruit);
            iconResources.put(895, R.drawable.ic_895_green_beans);
            iconResources.put(896, R.drawable.ic_896_guacamole_bowl);
            iconResources.put(897, R.drawable.ic_897_guacamole_top_);
            iconResources.put(898, R.drawable.ic_898_gum);
            iconResources.put(899, R.drawable.ic_899_gummy_bear);
            iconResources.put(900, R.drawable.ic_900_gummy_worm);
            iconResources.put(901, R.drawable.ic_901_gymmy_ring);
            iconResources.put(902, R.drawable.ic_902_ham);
            iconResources.put(903, R.drawable.ic_903_ham_2);
            iconResources.put(904, R.drawable.ic_904_hamburger_2);
            iconResources.put(905, R.drawable.ic_905_harvest);
            iconResources.put(906, R.drawable.ic_906_heart_candy);
            iconResources.put(907, R.drawable.ic_907_hibiscus);
            iconResources.put(908, R.drawable.ic_908_honey_1);
            iconResources.put(909, R.drawable.ic_909_honey_filled_candy);
            iconResources.put(910, R.drawable.ic_910_hot_chocolate_1);
            iconResources.put(911, R.drawable.ic_911_hummus);
            iconResources.put(912, R.drawable.ic_912_ice_cream);
            iconResources.put(913, R.drawable.ic_913_ice_cream_2);
            iconResources.put(914, R.drawable.ic_914_ice_cream_4);
            iconResources.put(915, R.drawable.ic_915_ice_cream_5);
            iconResources.put(916, R.drawable.ic_916_ice_cream_6);
            iconResources.put(917, R.drawable.ic_917_ice_cream_7);
            iconResources.put(918, R.drawable.ic_918_ice_cream_8);
            iconResources.put(919, R.drawable.ic_919_ice_cream_9);
            iconResources.put(920, R.drawable.ic_920_ice_cream_frozen_yoghurt);
            iconResources.put(921, R.drawable.ic_921_jawbreaker);
            iconResources.put(922, R.drawable.ic_922_jelly);
            iconResources.put(923, R.drawable.ic_923_jelly_1);
            iconResources.put(924, R.drawable.ic_924_jelly_beans);
            iconResources.put(925, R.drawable.ic_925_jordan_almonds);
            iconResources.put(926, R.drawable.ic_926_kale);
            iconResources.put(927, R.drawable.ic_927_kebab_roll);
            iconResources.put(928, R.drawable.ic_928_kiwi_2);
            iconResources.put(929, R.drawable.ic_929_lasagna_1);
            iconResources.put(930, R.drawable.ic_930_lemon);
            iconResources.put(931, R.drawable.ic_931_lemon_candy);
            iconResources.put(932, R.drawable.ic_932_lettuce_2);
            iconResources.put(933, R.drawable.ic_933_lettuce_3);
            iconResources.put(934, R.drawable.ic_934_licorice_stick);
            iconResources.put(935, R.drawable.ic_935_lima_slice);
            iconResources.put(936, R.drawable.ic_936_lobster);
            iconResources.put(937, R.drawable.ic_937_lollipop);
            iconResources.put(938, R.drawable.ic_938_lollipop_1);
            iconResources.put(939, R.drawable.ic_939_marshmallow);
            iconResources.put(940, R.drawable.ic_940_marshmallow_1);
            iconResources.put(941, R.drawable.ic_941_mashed_potatoes);
            iconResources.put(942, R.drawable.ic_942_mint_ball);
            iconResources.put(943, R.drawable.ic_943_mints_tin);
            // Key 944 is placed in TRAVEL.
            iconResources.put(944, R.drawable.ic_944_moon_and_stars);
            iconResources.put(945, R.drawable.ic_945_muffin);
            iconResources.put(946, R.drawable.ic_946_muffin_1);
            iconResources.put(947, R.drawable.ic_947_mushrooms);
            iconResources.put(948, R.drawable.ic_948_nachos_2);
            iconResources.put(949, R.drawable.ic_949_noodles_1);
            iconResources.put(950, R.drawable.ic_950_nougat);
            iconResources.put(951, R.drawable.ic_951_nutella_1);
            iconResources.put(952, R.drawable.ic_952_nuts_bowl);
            iconResources.put(953, R.drawable.ic_953_oil_bottle);
            iconResources.put(954, R.drawable.ic_954_olive_oil_1);
            iconResources.put(955, R.drawable.ic_955_olives);
            iconResources.put(956, R.drawable.ic_956_omelette);
            iconResources.put(957, R.drawable.ic_957_onigiri);
            iconResources.put(958, R.drawable.ic_958_onion_2);
            iconResources.put(959, R.drawable.ic_959_orange_1);
            iconResources.put(960, R.drawable.ic_960_orange_2);
            iconResources.put(961, R.drawable.ic_961_organic);
            iconResources.put(962, R.drawable.ic_962_pancakes);
            iconResources.put(963, R.drawable.ic_963_pasta);
            iconResources.put(964, R.drawable.ic_964_pastry);
            iconResources.put(965, R.drawable.ic_965_peanut_jumbo);
            iconResources.put(966, R.drawable.ic_966_pear_2);
            iconResources.put(967, R.drawable.ic_967_pears);
            iconResources.put(968, R.drawable.ic_968_pepper);
            iconResources.put(969, R.drawable.ic_969_pepper_2);
            iconResources.put(970, R.drawable.ic_970_peppermint_candy);
            iconResources.put(971, R.drawable.ic_971_peppermint_candy_1);
            iconResources.put(972, R.drawable.ic_972_peppermint_candy_jar);
            iconResources.put(973, R.drawable.ic_973_pez_tablet);
            iconResources.put(974, R.drawable.ic_974_pie_2);
            iconResources.put(975, R.drawable.ic_975_piece_of_cake);
            iconResources.put(976, R.drawable.ic_976_piece_of_cake_1);
            iconResources.put(977, R.drawable.ic_977_piece_of_cake_2);
            iconResources.put(978, R.drawable.ic_978_piece_of_cake_3);
            iconResources.put(979, R.drawable.ic_979_pizza_2);
            iconResources.put(980, R.drawable.ic_980_pizza_salami);
            iconResources.put(981, R.drawable.ic_981_pizza_vegan);
            iconResources.put(982, R.drawable.ic_982_pomegranate_3);
            iconResources.put(983, R.drawable.ic_983_popcorn_1);
            iconResources.put(984, R.drawable.ic_984_porridge_1);
            iconResources.put(985, R.drawable.ic_985_potatoes);
            iconResources.put(986, R.drawable.ic_986_pudding);
            iconResources.put(987, R.drawable.ic_987_pudding_1);
            iconResources.put(988, R.drawable.ic_988_rabbit);
            iconResources.put(989, R.drawable.ic_989_ramen_1);
            iconResources.put(990, R.drawable.ic_990_ramen_2);
            iconResources.put(991, R.drawable.ic_991_ramen_3);
            iconResources.put(992, R.drawable.ic_992_ramen_egg_);
            // Key 993 is placed in OBJECTS.
            iconResources.put(993, R.drawable.ic_993_retro_tv);
            iconResources.put(994, R.drawable.ic_994_ribs);
            iconResources.put(995, R.drawable.ic_995_ribs_1);
            iconResources.put(996, R.drawable.ic_996_rice_);
            iconResources.put(997, R.drawable.ic_997_rice_cooker);
            iconResources.put(998, R.drawable.ic_998_rice1);
            iconResources.put(999, R.drawable.ic_999_rice2);
            iconResources.put(1000, R.drawable.ic_1000_rice3);
            iconResources.put(1001, R.drawable.ic_1001_ring_mint);
            iconResources.put(1002, R.drawable.ic_1002_ring_pop);
            iconResources.put(1003, R.drawable.ic_1003_roll_cake);
            iconResources.put(1004, R.drawable.ic_1004_rolled_oats_2);
            iconResources.put(1005, R.drawable.ic_1005_salad_1);
            iconResources.put(1006, R.drawable.ic_1006_salad_2);
            iconResources.put(1007, R.drawable.ic_1007_salad_3);
            iconResources.put(1008, R.drawable.ic_1008_salad_4);
            iconResources.put(1009, R.drawable.ic_1009_salad_5);
            iconResources.put(1010, R.drawable.ic_1010_salt);
            iconResources.put(1011, R.drawable.ic_1011_sandwich_2);
            iconResources.put(1012, R.drawable.ic_1012_sandwich_3);
            iconResources.put(1013, R.drawable.ic_1013_sandwich_sub);
            iconResources.put(1014, R.drawable.ic_1014_sandwich_triangle);
            iconResources.put(1015, R.drawable.ic_1015_sauces);
            iconResources.put(1016, R.drawable.ic_1016_sausage_2);
            iconResources.put(1017, R.drawable.ic_1017_sausage_4);
            iconResources.put(1018, R.drawable.ic_1018_seeds);
            iconResources.put(1019, R.drawable.ic_1019_shrimp);
            iconResources.put(1020, R.drawable.ic_1020_shrimp_1);
            iconResources.put(1021, R.drawable.ic_1021_shrimp_animal);
            iconResources.put(1022, R.drawable.ic_1022_skewer_2);
            iconResources.put(1023, R.drawable.ic_1023_smarties);
            // Key 1024 belongs to HEALTH_CARE_OTHER, together with 841 and 739.
            iconResources.put(1024, R.drawable.ic_1024_smoking);
            iconResources.put(1025, R.drawable.ic_1025_smoothie);
            iconResources.put(1026, R.drawable.ic_1026_soup_1);
            iconResources.put(1027, R.drawable.ic_1027_soup_tofu);
            iconResources.put(1028, R.drawable.ic_1028_soy_2);
            iconResources.put(1029, R.drawable.ic_1029_spaghetti_1);
            iconResources.put(1030, R.drawable.ic_1030_spaghetti_2);
            iconResources.put(1031, R.drawable.ic_1031_spaghetti_top);
            iconResources.put(1032, R.drawable.ic_1032_spinach_2);
            iconResources.put(1033, R.drawable.ic_1033_spread_butter);
            iconResources.put(1034, R.drawable.ic_1034_star_fruit);
            iconResources.put(1035, R.drawable.ic_1035_steak_meal);
            iconResources.put(1036, R.drawable.ic_1036_steamed_vegetables);
            iconResources.put(1037, R.drawable.ic_1037_straberry_hard_candy);
            iconResources.put(1038, R.drawable.ic_1038_sushi_california);
            iconResources.put(1039, R.drawable.ic_1039_sushi_fish);
            iconResources.put(1040, R.drawable.ic_1040_sushi_maki_);
            iconResources.put(1041, R.drawable.ic_1041_sushi_plate);
            iconResources.put(1042, R.drawable.ic_1042_sushi_rolls);
            iconResources.put(1043, R.drawable.ic_1043_sushi_salmon);
            iconResources.put(1044, R.drawable.ic_1044_swedish_fish);
            iconResources.put(1045, R.drawable.ic_1045_sweet);
            iconResources.put(1046, R.drawable.ic_1046_taco_1_wrapped);
            iconResources.put(1047, R.drawable.ic_1047_taco_2);
            iconResources.put(1048, R.drawable.ic_1048_taco_2_wrapped);
            iconResources.put(1049, R.drawable.ic_1049_tea_bag);
            iconResources.put(1050, R.drawable.ic_1050_toast_2);
            iconResources.put(1051, R.drawable.ic_1051_toast_melted);
            iconResources.put(1052, R.drawable.ic_1052_toaster);
            iconResources.put(1053, R.drawable.ic_1053_tofu);
            iconResources.put(1054, R.drawable.ic_1054_tofu_plate);
            iconResources.put(1055, R.drawable.ic_1055_tomato_2);
            iconResources.put(1056, R.drawable.ic_1056_tootsie_candy);
            iconResources.put(1057, R.drawable.ic_1057_traditional_german_candy);
            iconResources.put(1058, R.drawable.ic_1058_truffle);
            iconResources.put(1059, R.drawable.ic_1059_tub_yoghurt_cream);
            iconResources.put(1060, R.drawable.ic_1060_tuna_tin);
            iconResources.put(1061, R.drawable.ic_1061_tuna_tinned);
            iconResources.put(1062, R.drawable.ic_1062_turkey_2);
            iconResources.put(1063, R.drawable.ic_1063_turkey_roast_chicken);
            iconResources.put(1064, R.drawable.ic_1064_turkey_thanksgiving);
            iconResources.put(1065, R.drawable.ic_1065_turnip);
            iconResources.put(1066, R.drawable.ic_1066_twisted_lollipop);
            iconResources.put(1067, R.drawable.ic_1067_vegan);
            iconResources.put(1068, R.drawable.ic_1068_vegetables_1);
            iconResources.put(1069, R.drawable.ic_1069_vegetarian);
            iconResources.put(1070, R.drawable.ic_1070_waffle);
            iconResources.put(1071, R.drawable.ic_1071_walnut_2);
            iconResources.put(1072, R.drawable.ic_1072_watermelon_2);
            iconResources.put(1073, R.drawable.ic_1073_watermelon_3);
            iconResources.put(1074, R.drawable.ic_1074_watermelon_4);
            iconResources.put(1075, R.drawable.ic_1075_watermelon_gum);
            iconResources.put(1076, R.drawable.ic_1076_wheat_3);
            iconResources.put(1077, R.drawable.ic_1077_wine_gum);
            iconResources.put(1078, R.drawable.ic_1078_wrapped_mint);
            iconResources.put(1079, R.drawable.ic_1079_yoghurt);
            // Key 1080 is the highest key in the low range and appears in MEALS. The next key
            // jumps to 9999905, so every number from 1081 up to 9999904 falls back in
            // getIconResource.
            iconResources.put(1080, R.drawable.ic_1080_coffee_meal);

            // This begins a separate high-numbered block. These keys are far below
            // Integer.MAX_VALUE, so int keys and autoboxing handle them without overflow. Key
            // 9999905 is in HEALTH_CARE_OTHER.
            iconResources.put(9999905, R.drawable.ic_9999905_ic_paper_money);
            // Key 9999906 belongs to FOOD_OTHER.
            iconResources.put(9999906, R.drawable.ic_9999906_ic_heart_health);
            // Key 9999907 belongs to SPORTS_OTHER, as does 9999909 two lines below.
            iconResources.put(9999907, R.drawable.ic_9999907_ic_speed);
            iconResources.put(9999908, R.drawable.ic_9999908_ic_scales);
            iconResources.put(9999909, R.drawable.ic_9999909_ic_fast_track);
            iconResources.put(9999910, R.drawable.ic_9999910_ic_smoking);
            iconResources.put(9999911, R.drawable.ic_9999911_ic_cannabis);
            iconResources.put(9999912, R.drawable.ic_9999912_scale);
            // Key 9999913 is listed under INTERNAL_ORGANS.
            iconResources.put(9999913, R.drawable.ic_9999913_probiotics);
            // Keys 9999914 and 9999915 are absent. From here up to 9999933, every key is listed in
            // HEALTH_CARE_OTHER.
            iconResources.put(9999916, R.drawable.ic_9999916_icons8_pill_bottle_omega);
            iconResources.put(9999917, R.drawable.ic_9999917_iron);
            iconResources.put(9999918, R.drawable.ic_9999918_iod);
            iconResources.put(9999919, R.drawable.ic_9999919_icons8_blister_pack_50);
            iconResources.put(9999920, R.drawable.ic_9999920_icons8_pills_50);
            iconResources.put(9999921, R.drawable.ic_9999921_selen);
            iconResources.put(9999922, R.drawable.ic_9999922_icons8_pill_bottle_a);
            iconResources.put(9999923, R.drawable.ic_9999923_icons8_treatment_list_50);
            iconResources.put(9999924, R.drawable.ic_9999924_zinc);
            iconResources.put(9999925, R.drawable.ic_9999925_icons8_pill_bottle_k);
            iconResources.put(9999926, R.drawable.ic_9999926_calcium);
            iconResources.put(9999927, R.drawable.ic_9999927_icons8_pill_bottle_e);
            iconResources.put(9999928, R.drawable.ic_9999928_icons8_pill_bottle_b);
            iconResources.put(9999929, R.drawable.ic_9999929_chrom);
            iconResources.put(9999930, R.drawable.ic_9999930_icons8_pill_bottle_c);
            iconResources.put(9999931, R.drawable.ic_9999931_icons8_pill_bottle_d);
            iconResources.put(9999932, R.drawable.ic_9999932_magnesium);
            // This ends the 9999916 to 9999933 run used by HEALTH_CARE_OTHER.
            iconResources.put(9999933, R.drawable.ic_9999933_icons8_pill_bottle_rx);

            // Keys from here to 9999997 are spread over EMOJI, HEALTH_ISSUES, INTERNAL_ORGANS,
            // PARTS_OF_BODY, FOOD_OTHER and OTHER. For example, 9999934 is in HEALTH_ISSUES.
            iconResources.put(9999934, R.drawable.ic_9999934_icons8_man_500);
            iconResources.put(9999935, R.drawable.ic_9999935_icons8_surprised_500);
            iconResources.put(9999936, R.drawable.ic_9999936_icons8_evil_500);
            iconResources.put(9999937, R.drawable.ic_9999937_icons8_smiling_500);
            iconResources.put(9999938, R.drawable.ic_9999938_icons8_smiling_face_with_heart_500);
            iconResources.put(9999939, R.drawable.ic_9999939_icons8_nerd_500);
            iconResources.put(9999940, R.drawable.ic_9999940_icons8_shocker_emoji_500);
            // Key 9999941 is in FOOD_OTHER, not with the emoji-range ids around it.
            iconResources.put(9999941, R.drawable.ic_9999941_icons8_meal_500);
            iconResources.put(9999942, R.drawable.ic_9999942_icons8_sore_throat_500);
            iconResources.put(9999943, R.drawable.ic_9999943_icons8_stop_sign_500);
            iconResources.put(9999944, R.drawable.ic_9999944_icons8_lightning_bolt_500);
            iconResources.put(9999945, R.drawable.ic_9999945_icons8_sad_500);
            iconResources.put(9999946, R.drawable.ic_9999946_icons8_sperm_500);
            iconResources.put(9999947, R.drawable.ic_9999947_icons8_gas_500);
            iconResources.put(9999948, R.drawable.ic_9999948_icons8_ovum_500);
            iconResources.put(9999949, R.drawable.ic_9999949_icons8_crying_500);
            iconResources.put(9999950, R.drawable.ic_9999950_icons8_silent_500);
            iconResources.put(9999951, R.drawable.ic_9999951_icons8_sperms_500);
            // Key 9999952 is absent between 9999951 and 9999953.
            iconResources.put(9999953, R.drawable.ic_9999953_icons8_drooling_face_500);
            iconResources.put(9999954, R.drawable.ic_9999954_icons8_fat_emoji_500);
            iconResources.put(9999955, R.drawable.ic_9999955_icons8_sleeping_500);
            iconResources.put(9999956, R.drawable.ic_9999956_icons8_virus_500);
            iconResources.put(9999957, R.drawable.ic_9999957_icons8_dizziness_500);
            iconResources.put(9999958, R.drawable.ic_9999958_icons8_woman_500);
            iconResources.put(9999959, R.drawable.ic_9999959_icons8_angel_500);
            iconResources.put(9999960, R.drawable.ic_9999960_icons8_angry_500);
            iconResources.put(9999961, R.drawable.ic_9999961_icons8_time_500);
            iconResources.put(9999962, R.drawable.ic_9999962_icons8_disappointed_500);
            iconResources.put(9999963, R.drawable.ic_9999963_icons8_stop_gesture_500);
            iconResources.put(9999964, R.drawable.ic_9999964_icons8_puzzled_500);
            iconResources.put(9999965, R.drawable.ic_9999965_icons8_nose_500);
            iconResources.put(9999966, R.drawable.ic_9999966_icons8_headache_500_2);
            iconResources.put(9999967, R.drawable.ic_9999967_icons8_cool_500);
            iconResources.put(9999968, R.drawable.ic_9999968_icons8_savouring_delicious_food_face_500);
            iconResources.put(9999969, R.drawable.ic_9999969_icons8_neutral_500);
            iconResources.put(9999970, R.drawable.ic_9999970_icons8_lol_500);
            iconResources.put(9999971, R.drawable.ic_9999971_icons8_embarrassed_500);
            iconResources.put(9999972, R.drawable.ic_9999972_icons8_faint_full_body_500);
            iconResources.put(9999973, R.drawable.ic_9999973_icons8_fist_500);
            // Key 9999973 appears in two category lists, PARTS_OF_BODY and OTHER, so it shows up
            // under both categories. The same holds for 9999963.
            iconResources.put(9999974, R.drawable.ic_9999974_icons8_eye_500);
            iconResources.put(9999975, R.drawable.ic_9999975_icons8_shocked_500);
            iconResources.put(9999976, R.drawable.ic_9999976_icons8_confused_500);
            iconResources.put(9999977, R.drawable.ic_9999977_icons8_blushing_500);
            iconResources.put(9999978, R.drawable.ic_9999978_icons8_crazy_500);
            iconResources.put(9999979, R.drawable.ic_9999979_icons8_cough_500);
            iconResources.put(9999980, R.drawable.ic_9999980_icons8_vomited_500);
            iconResources.put(9999981, R.drawable.ic_9999981_icons8_headache_500);
            iconResources.put(9999982, R.drawable.ic_9999982_icons8_clock_500);
            iconResources.put(9999983, R.drawable.ic_9999983_icons8_disgusting_500);
            iconResources.put(9999984, R.drawable.ic_9999984_icons8_wink_500);
            iconResources.put(9999985, R.drawable.ic_9999985_icons8_eye_500_2);
            iconResources.put(9999986, R.drawable.ic_9999986_icons8_alcoholic_500);
            iconResources.put(9999987, R.drawable.ic_9999987_icons8_mad_500);
            iconResources.put(9999988, R.drawable.ic_9999988_icons8_boring_500);
            // Key 9999989 is listed in both HEALTH_ISSUES and OTHER.
            iconResources.put(9999989, R.drawable.ic_9999989_icons8_toilet_paper_500);
            iconResources.put(9999990, R.drawable.ic_9999990_icons8_alarm_clock_500);
            iconResources.put(9999991, R.drawable.ic_9999991_icons8_bored_500);
            iconResources.put(9999992, R.drawable.ic_9999992_icons8_fire_in_my_heart_500);
            iconResources.put(9999993, R.drawable.ic_9999993_icons8_breast_500);
            iconResources.put(9999994, R.drawable.ic_9999994_icons8_cough_500_2);
            iconResources.put(9999995, R.drawable.ic_9999995_icons8_drunk_500);
            iconResources.put(9999996, R.drawable.ic_9999996_icons8_tongue_out_500);
            iconResources.put(9999997, R.drawable.ic_9999997_icons8_dizziness_500_2);

            // Keys 9999998 to 10000008 are absent. Key 10000009 belongs to OTHER.
            iconResources.put(10000009, R.drawable.ic_10000009_icons8_opportunity_500);
            iconResources.put(10000010, R.drawable.ic_10000010_icons8_sad_face_500);
            iconResources.put(10000011, R.drawable.ic_10000011_icons8_distressed_woman_500);
            iconResources.put(10000012, R.drawable.ic_10000012_icons8_goal_500);
            iconResources.put(10000013, R.drawable.ic_10000013_icons8_shaking_500);
            iconResources.put(10000014, R.drawable.ic_10000014_icons8_unhappy_500);
            iconResources.put(10000015, R.drawable.ic_10000015_icons8_under_pressure_male_500);
            // Key 10000016 appears in both FOOD_OTHER and PARTS_OF_BODY.
            iconResources.put(10000016, R.drawable.ic_10000016_hungry);

            // Key 10000017 is in SWEETS.
            iconResources.put(10000017, R.drawable.ic_10000017_granola);

            // Key 10000018 is absent, and key 10000019 is in SWEETS.
            iconResources.put(10000019, R.drawable.ic_10000019_bar_muesli);

            // Key 10000020 is the highest key in the table and is listed in SWEETS. The SWEETS
            // list places it after 10000017 rather than in numeric order.
            iconResources.put(10000020, R.drawable.ic_10000020_muesli);
        }
        // The same map object is returned on every call, whether it was just built or built
        // earlier.
        return iconResources;
    }

    /**
     * Builds, for one ColorModeEnum, an ordered list of pairs, each holding a category and that
     * category's icon-id list. The order of the result follows the order of
     * colorMode.iconCategories. The lists inside the pairs are the shared ones from
     * getCategoryIcons, so they are not copied.
     */
    public static ArrayList<Pair2> buildCategoryList(ColorModeEnum colorMode) {
        // A new list is created on each call, so callers may add to or reorder the outer list
        // without affecting anyone else.
        ArrayList<Pair2> result = new ArrayList<>();
        // Relies on iconCategories being non-null on the given enum constant; a null colorMode
        // throws NullPointerException here. A category that appears twice in iconCategories
        // produces two pairs.
        for (IconCategory mealsCategory : colorMode.iconCategories) {
            // getCategoryIcons() is called once per category, but only the first call builds the
            // table; later calls just return the field. A category with no entry in the table
            // yields a pair whose second value is null, not an empty list.
            result.add(new Pair2(mealsCategory, getCategoryIcons().get(mealsCategory)));
        }
        // The result has one element per category iterated, so an empty iconCategories gives an
        // empty list.
        return result;
    }

    /**
     * Lazily builds the category-to-icon-ids table and returns the shared map. Within each list,
     * entries keep the order written, which is not always numeric. EMOJI, for example, starts at
     * 9999959 and jumps around, and SWEETS ends with 10000019, 10000017, 10000020. Some ids appear
     * in more than one list: 10000016 in FOOD_OTHER and PARTS_OF_BODY, 9999973 and 9999963 in
     * PARTS_OF_BODY and OTHER, and 9999989 in HEALTH_ISSUES and OTHER. The lists come from
     * Arrays.asList, so they are fixed-size, and get on an IconCategory without an entry returns
     * null.
     */
    public static Map<IconCategory, List<Integer>> getCategoryIcons() {
        // As with the resource table, only this null check decides whether to build. A second call
        // returns the map built by the first, including any changes made to it since.
        if (categoryIcons == null) {
            // The field is assigned before the put calls, so it is already non-null while filling.
            // The map is keyed by enum constants, and a second put for the same category would
            // replace the earlier list.
            categoryIcons = new HashMap<>();

            // MEALS
            categoryIcons.put(
                IconCategory.MEALS,
                Arrays.asList(
                    25, 33, 53, 64, 98, 99, 100, 111, 119,
                    120, 131, 136, 147, 152, 158,
                    209, 210, 216, 221, 242, 257,
                    264, 266, 280, 284, 285, 302, 303, 309,
                    313, 314,
                    810, 814, 819, 823, 828, 843, 885, 888, 896, 897,
                    911, 929, 941, 948, 949, 956, 957, 984, 985, 989,
                    992, 996, 997, 998, 999, 1000, 1004, 1005, 1006,
                    1007, 1008, 1009, 1022, 1026, 1027, 1029, 1030, 1031, 1035,
                    1036, 1038, 1039, 1040, 1041, 1042, 1043, 1053, 1054, 1080
                )
            );

            // FAST_FOOD
            categoryIcons.put(
                IconCategory.FAST_FOOD,
                Arrays.asList(
                    29, 41, 61, 62, 121, 135, 143,
                    154, 188, 236, 237, 238, 241,
                    244, 251, 256, 263, 267, 297,
                    306, 307, 337, 849, 850,
                    886, 887, 904, 927, 979, 980, 981,
                    983, 990, 991, 1011,
                    1012, 1013, 1014, 1046, 1047, 1048
                )
            );
            // FRUITS
            categoryIcons.put(
                IconCategory.FRUITS,
                Arrays.asList(
                    2, 4, 10, 30, 57, 67, 69, 102, 104, 130,
                    155, 162, 166, 168, 173, 218, 224, 226,
                    229, 234, 239, 240, 250, 254, 255,
                    281, 291, 296, 308, 329,
                    802, 803, 890, 891, 892, 894, 905, 928,
                    930, 959, 960, 966, 967, 982, 1034, 1072,
                    1073
                )
            );
            // VEGETABLES
            categoryIcons.put(
                IconCategory.VEGETABLES,
                Arrays.asList(
                    5, 6, 24, 40, 42, 49, 50, 52, 60, 83, 88, 107, 125,
                    126, 156, 159, 161, 185, 214, 217, 225, 230, 243,
                    253, 261, 282, 288, 304, 316, 331,
                    804, 805, 806, 807, 808, 820, 824, 825,
                    827, 830, 842, 844, 869, 876, 895, 907,
                    926, 932, 933, 947, 955, 958, 968, 969,
                    1032, 1055, 1065, 1068
                )
            );
            // BAKERY
            categoryIcons.put(
                IconCategory.BAKERY,
                Arrays.asList(
                    8, 9, 35, 36, 37, 38, 187, 315,
                    821, 865, 1050,
                    1051, 1052
                )
            );
            // PASTRY
            categoryIcons.put(
                IconCategory.PASTRY,
                Arrays.asList(
                    28, 87, 127, 223, 248, 817, 822, 831, 861,
                    866, 867, 868, 870, 871, 872, 873, 945,
                    946, 962, 964, 975, 976, 1003,
                    1070
                )
            );
            // MEAT
            categoryIcons.put(
                IconCategory.MEAT,
                Arrays.asList(
                    7, 13, 15, 59, 85, 91, 92, 123, 149, 151, 171,
                    222, 233, 245, 252, 259, 262, 270, 271, 274,
                    292, 293, 294, 312, 318,
                    809, 812, 813, 815,
                    818, 848, 874,
                    902, 903, 988, 994,
                    995, 1016, 1017, 1062, 1063, 1064
                )
            );
            // DAIRY
            categoryIcons.put(
                IconCategory.DAIRY,
                Arrays.asList(
                    56, 105, 108, 124, 148, 268, 845, 846, 875,
                    1033, 1059, 1079
                )
            );
            // FISH_AND_SEAFOOD
            categoryIcons.put(
                IconCategory.FISH_AND_SEAFOOD,
                Arrays.asList(
                    51, 86, 113, 114, 115, 213, 247, 272, 275, 276,
                    879, 880, 881, 882, 936, 1019, 1020,
                    1021, 1060, 1061
                )
            );
            // SWEETS
            categoryIcons.put(
                IconCategory.SWEETS,
                Arrays.asList(
                    3, 11, 26, 27, 39, 44, 47, 63, 65, 80, 81, 84, 90, 96,
                    101, 142, 144, 145, 150, 167, 174, 175, 232, 317,
                    795, 796, 797, 801, 811, 816, 826,
                    829, 832, 833, 834, 835, 836, 837,
                    838, 839, 840, 851, 852, 853, 854,
                    855, 856, 857, 862, 863, 864, 883, 889, 893, 898,
                    899, 900, 901, 906, 909, 912, 913, 914, 915,
                    916, 917, 918, 919, 920, 921, 922, 923, 924, 925, 931,
                    934, 935, 937, 938, 939, 940, 942, 943, 950, 951,
                    970, 971, 972, 973, 974, 977, 978, 986,
                    987, 1001, 1002, 1023, 1037, 1044, 1045, 1056,
                    1057, 1058, 1066, 1074, 1075, 1077, 1078, 10000019,
                    10000017,
                    10000020
                )
            );
            // INGREDIENTS
            categoryIcons.put(
                IconCategory.INGREDIENTS,
                Arrays.asList(
                    66, 73, 103, 106, 117, 118, 129, 146, 153,
                    160, 170, 186, 215, 258, 260, 265, 269, 273, 283,
                    287, 289, 298, 299, 300, 305, 330, 336, 794, 800, 884, 908, 953,
                    954, 963, 1010, 1015, 1028, 1076
                )
            );
            // NUTS
            categoryIcons.put(
                IconCategory.NUTS,
                Arrays.asList(
                    34, 58, 116, 138, 211,
                    228, 231, 799, 952, 965, 1018, 1071
                )
            );
            // WARNINGS
            categoryIcons.put(
                IconCategory.WARNINGS,
                Arrays.asList(
                    93, 97, 137, 157, 164,
                    165, 190, 191, 192, 193, 194, 195, 196, 197, 198,
                    199, 200, 201, 202, 203, 204, 205, 206, 207,
                    227, 301
                )
            );
            // FOOD_OTHER
            categoryIcons.put(
                IconCategory.FOOD_OTHER,
                Arrays.asList(
                    45, 48, 79, 82, 94, 95, 112, 133, 134, 139, 140,
                    163, 184, 189, 208, 220, 249, 279, 320, 321, 322,
                    323, 324, 847, 961, 1067, 1069,
                    9999906,
                    10000016,
                    9999941
                )
            );
            // CUPS
            categoryIcons.put(
                IconCategory.CUPS,
                Arrays.asList(
                    89, 219, 277, 286, 172,
                    295
                )
            );
            // BOTTLES
            categoryIcons.put(
                IconCategory.BOTTLES,
                Arrays.asList(
                    32, 46, 75, 77, 109, 176, 246, 278, 290, 326, 328,
                    332, 333
                )
            );
            // HOT_DRINKS
            categoryIcons.put(
                IconCategory.HOT_DRINKS,
                Arrays.asList(
                    43, 72, 74, 76, 110, 122, 169, 182, 310, 311, 325,
                    858, 859, 860, 910, 1049
                )
            );
            // MILK
            categoryIcons.put(
                IconCategory.MILK,
                Arrays.asList(
                    71, 141, 177, 179, 181, 212, 878,
                    1025
                )
            );
            // BEER
            categoryIcons.put(
                IconCategory.BEER,
                Arrays.asList(
                    16, 17, 18, 19, 20, 21, 22, 23, 31, 132, 183, 235
                )
            );
            // ALCOHOL
            categoryIcons.put(
                IconCategory.ALCOHOL,
                Arrays.asList(
                    1, 12, 54, 55, 68, 70, 128, 327, 334, 335
                )
            );
            // ATHLETICS
            categoryIcons.put(
                IconCategory.ATHLETICS,
                Arrays.asList(
                    340, 341, 342, 343, 344, 345, 346, 347
                )
            );
            // AWARDS
            categoryIcons.put(
                IconCategory.AWARDS,
                Arrays.asList(
                    348, 349, 350, 351, 352, 353, 354, 355, 356, 357, 358
                )
            );
            // BASKETBALL
            categoryIcons.put(
                IconCategory.BASKETBALL,
                Arrays.asList(
                    359, 360, 361, 362
                )
            );
            // BIKES
            categoryIcons.put(
                IconCategory.BIKES,
                Arrays.asList(
                    363, 364, 365, 366, 367, 368, 369
                )
            );
            // FITNESS
            categoryIcons.put(
                IconCategory.FITNESS,
                Arrays.asList(
                    370, 371, 372, 373, 374, 375, 376, 377, 378, 379, 380,
                    381, 382, 383, 384, 385, 386, 387, 388, 389,
                    390, 391, 392, 393, 394, 395, 396
                )
            );
            // GYMNASTICS
            categoryIcons.put(
                IconCategory.GYMNASTICS,
                Arrays.asList(
                    397, 398, 399, 400, 401
                )
            );
            // HORSE_RIDING
            categoryIcons.put(
                IconCategory.HORSE_RIDING,
                Arrays.asList(
                    402, 403, 404, 405
                )
            );
            // MARTIAL_ARTS
            categoryIcons.put(
                IconCategory.MARTIAL_ARTS,
                Arrays.asList(
                    406, 407, 408, 409
                )
            );
            // OLYMPICS
            categoryIcons.put(
                IconCategory.OLYMPICS,
                Arrays.asList(
                    410, 411, 412, 413, 414
                )
            );
            // RECREATION
            categoryIcons.put(
                IconCategory.RECREATION,
                Arrays.asList(
                    415, 416, 417, 418, 419, 420, 421, 422, 423, 424,
                    425, 426, 427, 428, 429, 430, 431, 432, 433, 434,
                    435, 436, 437, 438, 439, 440, 441, 442, 443, 444
                )
            );
            // SET_OF_MUSCLES
            categoryIcons.put(
                IconCategory.SET_OF_MUSCLES,
                Arrays.asList(
                    449, 450, 451, 452, 453, 454, 455, 456, 457, 458, 459,
                    460, 461, 462, 463, 464, 465, 466
                )
            );
            // SINGLE_SPORTS
            categoryIcons.put(
                IconCategory.SINGLE_SPORTS,
                Arrays.asList(
                    467, 468, 469, 470, 471, 472, 473, 474, 475, 476, 477
                )
            );
            // SKATEBOARDING
            categoryIcons.put(
                IconCategory.SKATEBOARDING,
                Arrays.asList(
                    478, 479, 480, 481, 482, 483, 484
                )
            );
            // SOCCER
            categoryIcons.put(
                IconCategory.SOCCER,
                Arrays.asList(
                    485, 486, 487, 488, 489, 490
                )
            );
            // SPORTS_EQUIPMENT
            categoryIcons.put(
                IconCategory.SPORTS_EQUIPMENT,
                Arrays.asList(
                    491, 492, 493, 494, 495, 496, 497, 498, 499,
                    500, 501, 502, 503, 504, 505, 506, 507, 508, 509,
                    510, 511, 512, 513, 514, 515, 516, 517, 518, 519,
                    520, 521, 522, 523, 524, 525, 526, 527, 528, 529,
                    530, 531, 532, 533, 534, 535, 536, 537, 538, 539,
                    540, 541, 542, 543, 544
                )
            );
            // TEAM_SPORTS
            categoryIcons.put(
                IconCategory.TEAM_SPORTS,
                Arrays.asList(
                    545, 546, 547, 548, 549, 550, 551, 552, 553, 554,
                    555, 556, 557, 558, 559, 560, 561, 562, 563, 564,
                    565, 566, 567, 568, 569
                )
            );
            // WATER_SPORTS
            categoryIcons.put(
                IconCategory.WATER_SPORTS,
                Arrays.asList(
                    445, 446, 447, 448, 570, 571, 572, 573, 574,
                    575, 576, 577, 578
                )
            );
            // YOGA
            categoryIcons.put(
                IconCategory.YOGA,
                Arrays.asList(
                    581, 582, 583, 584, 585, 586, 587, 588
                )
            );
            // SPORTS_OTHER
            categoryIcons.put(
                IconCategory.SPORTS_OTHER,
                Arrays.asList(
                    579, 580, 589, 590, 591, 592, 593, 594, 595,
                    596, 597, 598, 877,
                    9999909,
                    9999907
                )
            );
            // DENTAL_CARE
            categoryIcons.put(
                IconCategory.DENTAL_CARE,
                Arrays.asList(
                    599, 600, 601, 602, 603, 604, 605, 606,
                    607, 608, 609, 610, 611, 612, 613, 614
                )
            );
            // HEALTH_ISSUES
            categoryIcons.put(
                IconCategory.HEALTH_ISSUES,
                Arrays.asList(
                    615, 616, 617, 618, 619, 620, 621, 622, 623, 624, 625, 626,
                    627, 628, 629, 630, 631, 632, 633, 634, 635, 636, 637,
                    638, 639, 640, 641, 642, 643, 644, 645, 740,
                    9999979, 9999994,
                    9999957, 9999997,
                    9999995, 9999986,
                    9999974, 9999985,
                    9999972, 9999992,
                    9999981, 9999966,
                    9999934, 9999965,
                    9999958, 10000013,
                    9999942, 10000011,
                    10000010, 9999987,
                    10000015, 10000014,
                    9999956, 9999989
                )
            );
            // INTERNAL_ORGANS
            categoryIcons.put(
                IconCategory.INTERNAL_ORGANS,
                Arrays.asList(
                    646, 647, 648, 649, 650, 651, 652, 653, 654, 655,
                    656, 657, 658, 659, 9999946, 9999951,
                    9999948, 9999913
                )
            );
            // MASSAGE_AREAS_OF_THE_BODY
            categoryIcons.put(
                IconCategory.MASSAGE_AREAS_OF_THE_BODY,
                Arrays.asList(
                    660, 661, 662, 663, 664, 665
                )
            );
            // PARTS_OF_BODY
            categoryIcons.put(
                IconCategory.PARTS_OF_BODY,
                Arrays.asList(
                    666, 668, 669, 670, 671, 673, 674, 675,
                    676, 677, 678, 679, 680, 681, 682, 683, 684, 685,
                    686, 687, 688, 689, 691, 10000016,
                    9999993, 9999973, 9999963
                )
            );
            // HEALTH_CARE_OTHER
            categoryIcons.put(
                IconCategory.HEALTH_CARE_OTHER,
                Arrays.asList(
                    692, 693, 694, 695, 696, 697, 698, 699, 700, 701,
                    702, 703, 704, 705, 706, 707, 708, 709, 710, 711,
                    739, 841, 1024,
                    9999911, 9999910,
                    9999908, 9999905,
                    9999912, 9999916,
                    9999917, 9999918,
                    9999919, 9999920,
                    9999921, 9999922,
                    9999923, 9999924,
                    9999925, 9999926,
                    9999927, 9999928,
                    9999929, 9999930,
                    9999931, 9999932,
                    9999933
                )
            );
            // BUILDINGS
            categoryIcons.put(
                IconCategory.BUILDINGS,
                Arrays.asList(
                    746, 747, 748, 749, 750, 751, 752, 753, 754, 755,
                    756, 757, 758, 759, 760, 761
                )
            );
            // OBJECTS
            categoryIcons.put(
                IconCategory.OBJECTS,
                Arrays.asList(
                    778, 779, 780, 781, 782, 783,
                    791, 993
                )
            );
            // PEOPLE
            categoryIcons.put(
                IconCategory.PEOPLE,
                Arrays.asList(
                    784, 785, 786, 787, 788, 789,
                    790, 792
                )
            );
            // TRAVEL
            categoryIcons.put(
                IconCategory.TRAVEL,
                Arrays.asList(
                    762, 763, 764, 765, 766, 767,
                    768, 769, 770, 771,
                    772, 773, 774, 775, 776, 777,
                    793, 798, 944
                )
            );
            // LETTERS
            categoryIcons.put(
                IconCategory.LETTERS,
                Arrays.asList(
                    712, 713, 714, 715, 716, 717, 718, 719, 720,
                    721, 722, 723, 724, 725, 726, 727, 728, 729,
                    730, 731, 732, 733, 734, 735, 736, 737
                )
            );
            // EMOJI
            categoryIcons.put(
                IconCategory.EMOJI,
                Arrays.asList(
                    9999959, 9999960, 9999977, 9999976, 9999978, 9999949, 9999962, 9999983, 9999953,
                    9999971, 9999954, 9999939, 9999969, 9999964, 9999945, 9999968, 9999975, 9999940,
                    9999950, 9999955, 9999937, 9999938, 9999935, 9999996, 9999980, 9999984, 9999991,
                    9999988, 9999967, 9999936, 9999970
                )
            );
            // OTHER
            categoryIcons.put(
                IconCategory.OTHER,
                Arrays.asList(
                    9999973, 9999963, 9999989,
                    9999961, 9999943, 10000009,
                    9999944, 10000012, 9999982,
                    9999990, 9999947
                )
            );
        }
        // This returns the same map instance each time. Changing an element of one of its lists
        // with set is visible to every later buildCategoryList call, because the lists are shared,
        // not copied.
        return categoryIcons;
    }

    /**
     * Resolves an icon id to a drawable resource id. Known ids return their mapped value. An
     * unknown id does not throw: it is reported and replaced. For example, getIconResource(2)
     * returns R.drawable.ic_2_apple from the table with no report, while getIconResource(14) finds
     * no entry, reports, and returns the same ic_2_apple value.
     */
    public static int getIconResource(int iconId) {
        // The int argument is autoboxed for the lookup, and get returns null both for a missing
        // key and for a key stored with a null value. The table as built here stores no null
        // values.
        Integer iconResource = getIconResources().get(iconId);
        // This single null test covers every id the table lacks: gaps such as 14, 78 or 741 to
        // 745, negative values, zero, and anything above 10000020.
        if (iconResource == null) {
            // The error is reported with the id in its message, and execution continues rather
            // than throwing. A screen that keeps asking for the same missing id sends one report
            // per call.
            ErrorReporter.report(new RuntimeException("Non-existing icon id! - " + iconId));
            // The fallback is the R constant itself, not a table lookup, so it still works if key
            // 2 were removed from the table.
            iconResource = R.drawable.ic_2_apple;
        }

        // Auto-unboxing is safe here because iconResource is non-null at this point, having either
        // been found or replaced by the fallback.
        return iconResource;
    }

    /**
     * Returns a random icon id, not a drawable. It draws only keys present in the table, so ids in
     * gaps are never produced, and any result resolves in getIconResource without the fallback.
     * The result may be a high id such as 9999934 just as easily as 2.
     */
    public static int getRandomIconId() {
        // The key set is copied into a new list on every call. This gives the index-based access
        // that Random needs, and the copy means later changes to the table do not affect this
        // draw.
        ArrayList<Integer> icons = new ArrayList<>(getIconResources().keySet());
        // nextInt(size) returns an index in the range 0 to size-1, so each key present has the
        // same chance. With N keys, one call picks index k with probability 1/N and returns the
        // key stored at that position of the copied list, whose order follows HashMap iteration,
        // not numeric order. Size is positive because the table as built is never empty, and a new
        // Random is created for each call.
        return icons.get(new Random().nextInt(icons.size()));
    }
}
